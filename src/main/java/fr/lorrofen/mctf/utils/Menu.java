/*
 * Contract for clickable inventory menus. Implementations map slots to items and click actions,
 * and open() fills the items through onSetItems() just before showing getInventory() to the
 * player.
 */
package fr.lorrofen.mctf.utils;

import java.util.function.Consumer;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public interface Menu extends InventoryHolder {

    void click(Player player, int slot);   

    void setItem(int slot, ItemStack itemStack);   

    void setItem(int slot, ItemStack itemStack, Consumer<Player> onClick);

    void onSetItems();

    default void open(Player player) {
        onSetItems();
        player.openInventory(getInventory());
    }

}
