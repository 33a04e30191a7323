// Stand-in for the Spigot server API.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public interface HumanEntity extends Entity {

    void openInventory(Inventory inventory);

    void closeInventory();
}
