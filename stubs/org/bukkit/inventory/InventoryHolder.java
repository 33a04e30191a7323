// Stand-in for the Spigot server API.
package org.bukkit.inventory;

public interface InventoryHolder {

    Inventory getInventory();
}
