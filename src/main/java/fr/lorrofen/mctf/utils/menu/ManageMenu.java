/*
 * Three-action menu for one target name. Slot 11 opens a MessagesMenu of that name's stored chat
 * messages, slot 13 kicks the target, and slot 15 teleports the clicking player to the target.
 * SimpleMenu keeps the name, and each action reads it back through getUsername() when clicked. The
 * online lookup therefore happens at click time, not when the menu opens.
 */
package fr.lorrofen.mctf.utils.menu;

import fr.lorrofen.mctf.Global;
import fr.lorrofen.mctf.Main;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ManageMenu extends SimpleMenu {

    Main plugin = Main.getInstance();

    public ManageMenu(Rows rows, String title, String username) {
        super(rows, title, username);
    }

    @Override
    public void onSetItems() {

        ItemStack itemMess = new ItemStack(Material.PAPER);
        ItemMeta metaMess = itemMess.getItemMeta();
        // Assertions are disabled unless the JVM enables them, so this line normally has no
        // effect.
        assert metaMess != null;
        metaMess.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "Check player messages");

        itemMess.setItemMeta(metaMess);
        setItem(11, itemMess, player -> {
            // Opens a new six-row menu for the same name, titled e.g. "Steve's messages", in place
            // of this one.
            new MessagesMenu(SimpleMenu.Rows.SIX, this.getUsername() + "'s messages", this.getUsername()).open(player);
        });

        ItemStack item = new ItemStack(Material.DIAMOND_SWORD);
        ItemMeta meta = item.getItemMeta();
        assert meta != null;
        meta.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "Kick player");

        item.setItemMeta(meta);
        setItem(13, item, player -> {
            String targetUsername = this.getUsername();

            try {
                // getPlayer returns null for an offline name. With assertions off, kickPlayer then
                // throws NullPointerException, which lands in the catch and reports the player as
                // offline.
                Player target = Bukkit.getPlayer(targetUsername);
                assert target != null;
                target.kickPlayer(Global.PREFIX + ChatColor.LIGHT_PURPLE + "You have been kicked from the city!");

                Logger.getLogger("Minecraft").info("[MCTF] " + targetUsername + " has been kicked from the server");
                player.sendMessage(Global.PREFIX + ChatColor.GREEN + targetUsername + " has been kicked from the server!");
            } catch (Exception e) {
                player.sendMessage(Global.PREFIX + ChatColor.RED + "You cannot kick this player as he is not online!");
            }

            player.closeInventory();
        });

        ItemStack itemTp = new ItemStack(Material.ENDER_PEARL);
        ItemMeta metaTp = itemTp.getItemMeta();
        assert metaTp != null;
        metaTp.setDisplayName(ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "Teleport to player");

        itemTp.setItemMeta(metaTp);
        setItem(15, itemTp, player -> {
            String targetUsername = this.getUsername();

            try {
                Player target = Bukkit.getPlayer(targetUsername);
                assert target != null;
                player.teleport(target);

                // The teleport above has already run, so this check only chooses which message is
                // shown.
                if (player != target) {
                    player.sendMessage(Global.PREFIX + ChatColor.DARK_AQUA + "You have been teleported to " + ChatColor.AQUA + target.getName() + ChatColor.DARK_AQUA + "!");
                    player.closeInventory();
                } else {
                    player.sendMessage(Global.PREFIX + ChatColor.RED + "You cannot teleport to yourself!");
                    player.closeInventory();
                }
            } catch (Exception e) {
                player.sendMessage(Global.PREFIX + ChatColor.RED + "You cannot teleport to this player as he is not online!");
                player.closeInventory();
            }

        });
    }
}
