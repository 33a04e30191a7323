/*
 * Answers the discord command by sending the sender the link held in DISCORD, or a notice to
 * contact an admin when that variable is unset or empty.
 */
package fr.lorrofen.mctf.utils.commands;

import fr.lorrofen.mctf.Global;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

public class Discord implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // The link is read from the environment on each call, as Flag reads FLAG.
        String discord = System.getenv("DISCORD");

        if (discord == null || discord.isEmpty()) {
            sender.sendMessage(Global.PREFIX + "§cThe Discord link is not set, please contact an admin");
        } else {
            sender.sendMessage(Global.PREFIX + "§aJoin our Discord: §e" + discord);
        }
        // Returns true in both cases, so the server never adds its own usage message.
        return true;
    }
}
