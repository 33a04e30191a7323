// Stand-in for the Spigot server API.
// toString gives the title and each filled slot, as the stand-in console shows them.
package org.bukkit.inventory;

public class Inventory {

    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] contents;

    /**
     * Bukkit's Inventory is an interface obtained from the server; this stub is a class built
     * directly.
     */
    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.contents = new ItemStack[size];
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public void setItem(int index, ItemStack item) {
        contents[index] = item;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("\"" + title + "\" (" + contents.length + " slots)");
        for (int slot = 0; slot < contents.length; slot++) {
            if (contents[slot] != null) {
                text.append("\n  slot ").append(slot).append(": ").append(contents[slot]);
            }
        }
        return text.toString();
    }
}
