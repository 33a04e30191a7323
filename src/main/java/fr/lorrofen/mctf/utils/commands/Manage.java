/*
 * Handles the manage command for in-game senders. With exactly one argument it opens a three-row
 * ManageMenu for that name. With none or more than one it replies with a usage or
 * too-many-arguments message.
 */
package fr.lorrofen.mctf.utils.commands;

import fr.lorrofen.mctf.Global;
import fr.lorrofen.mctf.Main;
import fr.lorrofen.mctf.utils.menu.ManageMenu;
import fr.lorrofen.mctf.utils.menu.SimpleMenu;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class Manage implements CommandExecutor {

    /**
     * This is read when the executor is constructed, which Main does after setting its instance.
     */
    Main plugin = Main.getInstance();

    @Override
    public boolean onCommand(@NotNull CommandSender sender, 
                             @NotNull Command command, 
                             @NotNull String label, 
                             @NotNull String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            switch (args.length) {
                case 0:
                    p.sendMessage(Global.PREFIX + ChatColor.RED + "Usage: /manage <player>");
                    return true;
                case 1:
                    // The name is passed as typed and is not checked against online players here.
                    // The menu actions deal with offline names when clicked.
                    new ManageMenu(SimpleMenu.Rows.THREE, "Manage " + args[0], args[0]).open(p);
                    break;
                default:
                    p.sendMessage(Global.PREFIX + ChatColor.RED + "Too many arguments");
                    return true;
            }
        } else {
            sender.sendMessage(Global.PREFIX + "Only in-game users can manage players :(");
        }
        return false;
    }
}
