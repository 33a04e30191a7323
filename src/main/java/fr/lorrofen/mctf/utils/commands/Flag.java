/*
 * Handles the flag command. Only an in-game operator receives the value of the FLAG environment
 * variable, sent as a clickable message. Other players and the console get a refusal instead.
 */
package fr.lorrofen.mctf.utils.commands;

import fr.lorrofen.mctf.Global;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class Flag implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (sender instanceof Player) {
            Player p = (Player)sender;
            if (p.isOp()) {
                String flag = System.getenv("FLAG");

                // Handle missing flag
                if (flag == null || flag.isEmpty()) {
                    // A missing variable and an empty one both fall back to this placeholder text.
                    flag = "MCTF{FLAG_IS_NOT_SET_PLEASE_CONTACT_AN_ADMIN}";
                }

                TextComponent flagMessage = new TextComponent(Global.PREFIX + "§aGood job ! Here is the flag: §e" + flag);
                // Clicking the message puts the flag into the player's chat input rather than
                // sending it.
                flagMessage.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, flag));

                p.spigot().sendMessage(flagMessage);
            } else {
                p.sendMessage(Global.PREFIX + "§cOnly operators can get the flag :(");
            }

        } else {
            sender.sendMessage(Global.PREFIX + "§cOnly in-game operators can execute this command :(");
        }

        // Always returns true, so every branch counts as handled.
        return true;
    }
}
