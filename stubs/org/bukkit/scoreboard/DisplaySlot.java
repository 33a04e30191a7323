// Stand-in for the Spigot server API.
package org.bukkit.scoreboard;

public enum DisplaySlot {
    /**
     * Only SIDEBAR; Bukkit defines more slots.
     */
    SIDEBAR
}
