/*
 * Builds an inventory whose holder is the menu itself, which lets a click listener recognise it,
 * and keeps a slot-to-action map that click consults; only the setItem overload with an action
 * records one.
 */
package fr.lorrofen.mctf.utils.menu;

import fr.lorrofen.mctf.utils.Menu;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * A menu about one named player, whose slots may each hold an action that runs on click.
 */
public abstract class SimpleMenu implements Menu {

    public enum Rows {
        ONE, TWO, THREE, FOUR, FIVE, SIX
    }

    private final Inventory inventory;
    private final String username;
    private final Map<Integer, Consumer<Player>> actions = new HashMap<>();

    public SimpleMenu(Rows rows, String title, String username) {
        // Nine slots a row
        this.inventory = Bukkit.createInventory(this, (rows.ordinal() + 1) * 9, title);
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public void click(Player player, int slot) {
        // Empty slots and slots past the menu have no entry, so the click does nothing.
        Consumer<Player> action = actions.get(slot);
        if (action != null) {
            action.accept(player);
        }
    }

    @Override
    public void setItem(int slot, ItemStack itemStack) {
        inventory.setItem(slot, itemStack);
    }

    @Override
    public void setItem(int slot, ItemStack itemStack, Consumer<Player> onClick) {
        setItem(slot, itemStack);
        // Replaces any earlier action in that slot.
        actions.put(slot, onClick);
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }
}
