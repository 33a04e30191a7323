/*
 * Registers itself when built and replaces the server's join message with the plugin prefix and
 * the player's name in green; the join itself is not affected.
 */
package fr.lorrofen.mctf.events;

import fr.lorrofen.mctf.Global;
import fr.lorrofen.mctf.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

    public PlayerJoin(Main plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        event.setJoinMessage(Global.PREFIX + ChatColor.GREEN + event.getPlayer().getName() + " joined the city!");
    }
}
