/*
 * Fills a chest menu with one paper item per stored chat message of a given name, fetched through
 * PlayerInfos when the menu opens. Each item shows the text and its stored date in its lore and
 * does nothing when clicked. An empty result shows a single barrier item. Any exception while
 * loading or building items adds a plain paper item at slot 11 whose click reports an error.
 */
package fr.lorrofen.mctf.utils.menu;

import fr.lorrofen.mctf.Global;
import fr.lorrofen.mctf.Main;

import java.util.Arrays;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MessagesMenu extends SimpleMenu {

    Main plugin = Main.getInstance();

    public MessagesMenu(Rows rows, String title, String username) {
        super(rows, title, username);
    }

    @Override
    public void onSetItems() {
        try {
            // Get the player's messages from the database
            JSONObject messages_data = plugin.getPlayerInfos().getPlayerMessages(this.getUsername());
            JSONArray messages_array = (JSONArray) messages_data.get("messages");
            
            // Check if messages array is empty
            if (messages_array.isEmpty()) {
                // Display a message indicating no messages found
                ItemStack emptyItem = new ItemStack(Material.BARRIER);
                ItemMeta emptyMeta = emptyItem.getItemMeta();
                assert emptyMeta != null;
                emptyMeta.setDisplayName(ChatColor.RED + "No messages found");
                emptyItem.setItemMeta(emptyMeta);
                
                // Place in center slot (22 for a 6-row inventory)
                setItem(22, emptyItem, player -> {
                    player.sendMessage(ChatColor.RED + "No recorded messages found");
                    player.closeInventory();
                });
                
                return;
            }
            
            // Create items for each message
            int slot = 0;
            for (Object msgObj : messages_array) {
                // Slots 0 to 53 fill a six-row menu, so any messages after the 54th are not shown.
                if (slot >= 54) break; // Max slots in a 6-row inventory
                
                JSONObject message_obj = (JSONObject) msgObj;
                // If the database returns a null date, it is displayed as "Date: null" through
                // string concatenation.
                String message = (String) message_obj.get("message");
                String date = (String) message_obj.get("date");
                
                ItemStack messageItem = new ItemStack(Material.PAPER);
                ItemMeta messageMeta = messageItem.getItemMeta();
                assert messageMeta != null;
                
                messageMeta.setDisplayName(ChatColor.GREEN + "Message from " + this.getUsername());
                messageMeta.setLore(Arrays.asList(
                    ChatColor.YELLOW + message,
                    ChatColor.GRAY + "Date: " + date
                ));
                
                messageItem.setItemMeta(messageMeta);
                
                // The empty action makes a click on a message item do nothing.
                setItem(slot, messageItem, player -> {
                    // Do nothing
                });
                
                slot++;
            }
        } catch (Exception e) {
            // In case of an error, display an error message
            ItemStack messageItem = new ItemStack(Material.PAPER);  
            setItem(11, messageItem, (player) -> {
                player.sendMessage(Global.PREFIX + ChatColor.RED + "An error occured, please try again");
                player.closeInventory();
            });
        }
    }
}
