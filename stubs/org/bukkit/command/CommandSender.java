// Stand-in for Bukkit's command sender.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
    public Set<String> permissions = new HashSet<>();
    public List<String> messages = new ArrayList<>();

    public void sendMessage(String message) {
        // Stored in a list, not delivered as in Bukkit.
        messages.add(message);
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }
}
