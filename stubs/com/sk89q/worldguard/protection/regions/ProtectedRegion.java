// Stand-in for a WorldGuard region: an id over an x/z area, at every height.
package com.sk89q.worldguard.protection.regions;

import java.awt.geom.Rectangle2D;

public class ProtectedRegion extends Rectangle2D.Double {
    String id;

    public ProtectedRegion(String id, double x, double z, double width, double length) {
        super(x, z, width, length);
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
