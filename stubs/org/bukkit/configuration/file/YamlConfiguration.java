// Stand-in for Bukkit's YAML configuration, on SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends HashMap<String, Object> {
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration conf = new YamlConfiguration();
        try (Reader reader = new FileReader(file)) {
            Map<String, Object> map = new Yaml().load(reader);
            if (map != null) {
                conf.putAll(map);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return conf;
    }

    public void save(File file) throws IOException {
        try (Writer writer = new FileWriter(file)) {
            new Yaml().dump(new HashMap<>(this), writer);
        }
    }

    public String getString(String path, String def) {
        Object value = get(path);
        return value == null ? def : value.toString();
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        // Unlike Bukkit, a non-list value throws ClassCastException instead of giving an empty
        // list.
        for (Object item : (List<?>) getOrDefault(path, list)) {
            list.add(String.valueOf(item));
        }
        return list;
    }

    public void set(String path, Object value) {
        // Keys stay flat: dots don't nest, unlike Bukkit.
        put(path, value);
    }
}
