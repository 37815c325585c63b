// Stand-in for Bukkit's player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public double[] location = new double[3];

    public double[] getLocation() {
        return location;
    }

    public String getWorld() {
        // Fixed name, not Bukkit's World object.
        return "world";
    }
}
