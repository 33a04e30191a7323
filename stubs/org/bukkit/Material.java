// Stand-in for the Spigot server API.
package org.bukkit;

public enum Material {
    PAPER, DIAMOND_SWORD, ENDER_PEARL, BARRIER
}
