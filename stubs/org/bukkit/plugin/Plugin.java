// Stand-in for the Spigot server API.
package org.bukkit.plugin;

public interface Plugin {

    String getName();
}
