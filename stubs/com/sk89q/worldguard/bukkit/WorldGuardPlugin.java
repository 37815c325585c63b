// Stand-in for WorldGuard: the regions of the one world.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import java.util.*;

public class WorldGuardPlugin extends ArrayList<ProtectedRegion> {
    /**
     * Ignores the world, unlike WorldGuard's per-world managers.
     */
    public WorldGuardPlugin getRegionManager(String world) {
        return this;
    }

    public List<ProtectedRegion> getApplicableRegions(double[] location) {
        List<ProtectedRegion> found = new ArrayList<>(this);
        found.removeIf(region -> !region.contains(location[0], location[2]));
        return found;
    }
}
