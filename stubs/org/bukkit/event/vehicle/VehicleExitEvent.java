// Stand-in for Bukkit's vehicle exit event.
package org.bukkit.event.vehicle;

public class VehicleExitEvent {
    Object vehicle, exited;
    /**
     * Public field read directly; Bukkit offers isCancelled() instead.
     */
    public boolean cancelled;

    public VehicleExitEvent(Object vehicle, Object exited) {
        this.vehicle = vehicle;
        this.exited = exited;
    }

    public Object getVehicle() {
        return vehicle;
    }

    public Object getExited() {
        return exited;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
