/*
 * Registers itself with the plugin manager when built. For any click whose inventory is held by a
 * Menu, it cancels the click and passes the clicker and the raw slot to that menu.
 */
package fr.lorrofen.mctf.events;

import fr.lorrofen.mctf.Main;
import fr.lorrofen.mctf.utils.Menu;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.InventoryHolder;

/**
 * Runs the clicked slot's action in the plugin's menus, from which no item can be taken.
 */
public class GuiListener implements Listener {

    public GuiListener(Main plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        InventoryHolder holder = event.getInventory().getHolder();
        // Clicks in inventories held by anything else go through untouched.
        if (holder instanceof Menu) {
            event.setCancelled(true);
            ((Menu) holder).click((Player) event.getWhoClicked(), event.getRawSlot());
        }
    }
}
