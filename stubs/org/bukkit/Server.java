// Stand-in for the Spigot server API.
package org.bukkit;

public interface Server {
}
