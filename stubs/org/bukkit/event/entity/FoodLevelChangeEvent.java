// Stand-in for the Spigot server API.
package org.bukkit.event.entity;

public class FoodLevelChangeEvent {

    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
