/*
 * Registers itself when built and cancels every food level change for any entity, so food never
 * drains and eating never raises it either.
 */
package fr.lorrofen.mctf.events;

import fr.lorrofen.mctf.Main;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

/**
 * Players never go hungry.
 */
public class HungerHandler implements Listener {

    public HungerHandler(Main plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onFoodLevelChange(FoodLevelChangeEvent event) {
        event.setCancelled(true);
    }
}
