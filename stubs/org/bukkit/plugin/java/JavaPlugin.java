// Stand-in for Bukkit's plugin base class, which is also the server it runs on.
package org.bukkit.plugin.java;

import java.io.*;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.*;

public class JavaPlugin {
    public Map<String, Object> plugins = new HashMap<>();
    List<Listener> listeners = new ArrayList<>();
    File configFile = new File(getDataFolder(), "config.yml");

    public JavaPlugin getServer() {
        return this;
    }

    public JavaPlugin getPluginManager() {
        return this;
    }

    public Object getPlugin(String name) {
        return plugins.get(name);
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public void callEvent(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public File getDataFolder() {
        // Named after the class, where Bukkit uses the name from plugin.yml.
        return new File("plugins", getClass().getSimpleName());
    }

    public Logger getLogger() {
        return Logger.getLogger(getClass().getSimpleName());
    }

    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            getDataFolder().mkdirs();
            try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
                Files.copy(in, configFile.toPath());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    public YamlConfiguration getConfig() {
        // Reads the file anew each call, whereas Bukkit caches one configuration, so changes not
        // saved don't carry over.
        return YamlConfiguration.loadConfiguration(configFile);
    }
}
