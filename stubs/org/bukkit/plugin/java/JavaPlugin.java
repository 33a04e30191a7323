// Stand-in for the Spigot server API.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_21_R3.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private final Server server = Bukkit.getServer();

    public void onEnable() {
    }

    public void onDisable() {
    }

    public final Server getServer() {
        return server;
    }

    @Override
    public final String getName() {
        // Name comes from the server's description, not the plugin's plugin.yml.
        return ((CraftServer) server).getDescription().getProperty("name");
    }
}
