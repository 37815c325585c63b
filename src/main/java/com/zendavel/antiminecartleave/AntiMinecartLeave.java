/*
 * Stops players from getting out of a minecart while they stand in any WorldGuard region named in
 * a list that admins edit in game. On enable, the plugin loads that list from regions.yml and the
 * chat warning from config.yml. The /aml command adds and removes names in the in-memory set, and
 * on disable the set is written back to regions.yml. The regions set stays null when WorldGuard is
 * absent; the command and the save both check for that, and the exit listener is never registered
 * in that case.
 */
package com.zendavel.antiminecartleave;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.vehicle.VehicleExitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class AntiMinecartLeave extends JavaPlugin implements Listener {
    WorldGuardPlugin wg;
    /**
     * Resolved when the plugin object is built; the same file is read on enable and overwritten on
     * disable.
     */
    File regionFile = new File(getDataFolder(), "regions.yml");
    Set<String> regions;
    String message;

    public void onEnable() {
        wg = (WorldGuardPlugin) getServer().getPluginManager().getPlugin("WorldGuard");

        if (wg == null) {
            getLogger().severe("Worldguard not found!");
            return;
        }

        // Registration happens only after the WorldGuard check, so the exit handler can use wg
        // without a null check.
        getServer().getPluginManager().registerEvents(this, this);

        if (regionFile.exists()) {
            YamlConfiguration regionConf = YamlConfiguration.loadConfiguration(regionFile);
            // A missing "regions" key yields an empty list, so the set starts empty.
            regions = new HashSet<>(regionConf.getStringList("regions"));
        } else {
            regions = new HashSet<>();
        }

        // Writes the bundled config.yml only if none exists yet; the message then falls back to
        // the default text, and '&' codes become colours, so "&cText" shows as red.
        saveDefaultConfig();
        message = ChatColor.translateAlternateColorCodes('&', getConfig().getString("message", "&cYou can't leave your minecart in this area!"));
    }

    public void onDisable() {
        // Regions are never loaded when WorldGuard is missing
        if (regions == null) {
            return;
        }
        YamlConfiguration regionsConf = new YamlConfiguration();
        // Converted to a list because YAML stores sequences; the order of entries in the saved
        // file is not fixed.
        regionsConf.set("regions", new ArrayList<>(regions));
        try {
            regionsConf.save(regionFile);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // If any of these checks fails, the method skips to the final return and the sender sees
        // nothing.
        if (cmd.getName().equalsIgnoreCase("aml") && sender.hasPermission("aml.use") && regions != null) {
            if (args.length != 2) {
                sender.sendMessage(ChatColor.RED + "Syntax: /aml [add|remove] <region-name>");
                return true;
            }

            switch (args[0].toLowerCase()) {
                case "add":
                case "addregion": {
                    // Names are lower-cased, so "Spawn" and "spawn" are one entry; add returns
                    // false for a duplicate.
                    if (!regions.add(args[1].toLowerCase())) {
                        sender.sendMessage(ChatColor.RED + args[1] + " was already in the list!");
                    } else {
                        sender.sendMessage(ChatColor.GOLD + "Added " + args[1] + " to list.");
                    }
                    return true;
                }

                case "remove":
                case "removeregion":
                case "delete":
                case "deleteregion": {
                    if (regions.remove(args[1].toLowerCase())) {
                        sender.sendMessage(ChatColor.GOLD + "Removed " + args[1] + " from list");
                    } else {
                        sender.sendMessage(ChatColor.RED + args[1] + " was not in the list!");
                    }
                    return true;
                }

                default: {
                    sender.sendMessage(ChatColor.RED + "Syntax: /aml [add|remove] <region-name>");
                    return true;
                }
            }

        }
        // Returning true keeps Bukkit from printing its usage text to senders without aml.use, or when WorldGuard is missing.
        return true;
    }

    @EventHandler
    public void onMinecartLeave(VehicleExitEvent event) {
        // Only players leaving minecarts are affected; other vehicles and non-player passengers
        // pass through.
        if (!(event.getVehicle() instanceof Minecart) || !(event.getExited() instanceof Player)) {
            return;
        }

        Player player = (Player) event.getExited();

        if (player.hasPermission("aml.bypass")) {
            return;
        }

        // Every region containing the location is checked, including overlapping ones, and the
        // first listed match cancels the exit.
        for (ProtectedRegion region : wg.getRegionManager(player.getWorld()).getApplicableRegions(player.getLocation())) {
            if (regions.contains(region.getId().toLowerCase())) {
                // An empty configured message cancels the exit silently.
                if (!message.equals("")) {
                    player.sendMessage(message);
                }
                event.setCancelled(true);
                return;
            }
        }
    }
}
