// Stand-in for the Spigot server API.
package org.bukkit.entity;

public interface Entity {

    String getName();

    boolean teleport(Entity destination);
}
