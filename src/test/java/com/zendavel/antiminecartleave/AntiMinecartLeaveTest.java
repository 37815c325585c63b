/*
 * Checks that a region listed with the aml command still blocks minecart exits after disable and a
 * fresh enable, and that each command and the blocked exit send the expected reply in order.
 */
package com.zendavel.antiminecartleave;

import static org.junit.Assert.*;

import com.sk89q.worldguard.bukkit.*;
import com.sk89q.worldguard.protection.regions.*;
import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.vehicle.*;
import org.junit.*;

public class AntiMinecartLeaveTest {
    WorldGuardPlugin worldGuard = new WorldGuardPlugin();

    AntiMinecartLeave enable() {
        AntiMinecartLeave plugin = new AntiMinecartLeave();
        // The same region list is handed to each enabled instance.
        plugin.plugins.put("WorldGuard", worldGuard);
        plugin.onEnable();
        return plugin;
    }

    @Test
    public void listedRegionBlocksExitAfterRestart() throws Exception {
        // Starts with no saved list, so only these commands can add yard.
        new File("plugins/AntiMinecartLeave/regions.yml").delete();
        // Spans x and z from -5 to 5, holding the player's default (0, 0, 0).
        worldGuard.add(new ProtectedRegion("yard", -5, -5, 10, 10));
        AntiMinecartLeave plugin = enable();
        Player player = new Player();
        player.permissions.add("aml.use");
        for (String line : new String[] {"add yard", "add YARD", "remove yard", "delete yard", "add", "add yard"}) {
            plugin.onCommand(player, new Command("aml"), "aml", line.split(" "));
        }
        plugin.onDisable();

        VehicleExitEvent exit = new VehicleExitEvent(new Minecart(), player);
        // A fresh instance, so the listing must outlive the first one.
        enable().callEvent(exit);
        assertTrue(exit.cancelled);
        assertEquals(Arrays.asList("\u00a76Added yard to list.", "\u00a7cYARD was already in the list!", "\u00a76Removed yard from list",
                "\u00a7cyard was not in the list!", "\u00a7cSyntax: /aml [add|remove] <region-name>", "\u00a76Added yard to list.",
                "\u00a7cYou can't leave your minecart in this area!"), player.messages);
    }
}
