// Stand-in for the Spigot server API.
package org.bukkit.command;

public interface CommandMap {

    boolean register(String fallbackPrefix, Command command);
}
