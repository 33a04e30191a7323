/*
 * Registers itself when built and replaces the server's quit message with the plugin prefix and
 * the player's name in red; the quit itself is not affected.
 */
package fr.lorrofen.mctf.events;

import fr.lorrofen.mctf.Global;
import fr.lorrofen.mctf.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener {

    public PlayerQuit(Main plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        event.setQuitMessage(Global.PREFIX + ChatColor.RED + event.getPlayer().getName() + " left the city!");
    }
}
