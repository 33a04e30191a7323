// Stand-in for the Spigot server API.
// What the player is shown is printed as "[NAME] text"; openedInventory() is the stand-in's own.
package org.bukkit.entity;

import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_21_R3.CraftServer;
import org.bukkit.inventory.Inventory;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements HumanEntity, CommandSender {

    private final String name;
    private final boolean op;
    private Inventory openInventory;

    public Player(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    @Override
    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        // The UUID is derived from the name alone, whereas an online player on a real server has
        // their account's UUID.
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public boolean isOp() {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {

        public void sendMessage(BaseComponent component) {
            ClickEvent click = component.getClickEvent();
            Player.this.sendMessage(component.toPlainText() + (click == null ? "" : " (click: " + click.getAction() + " " + click.getValue() + ")"));
        }
    }

    @Override
    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        sendMessage("opened " + inventory);
    }

    public Inventory openedInventory() {
        return openInventory;
    }

    @Override
    public void closeInventory() {
        openInventory = null;
        sendMessage("inventory closed");
    }

    @Override
    public boolean teleport(Entity destination) {
        // Always returns true and nothing moves, unlike Bukkit, which moves the player.
        sendMessage("teleported to " + destination.getName());
        return true;
    }

    public void kickPlayer(String message) {
        sendMessage("kicked: " + message);
        ((CraftServer) Bukkit.getServer()).quit(name);
    }

    public void setScoreboard(Scoreboard scoreboard) {
        sendMessage("scoreboard " + scoreboard);
    }
}
