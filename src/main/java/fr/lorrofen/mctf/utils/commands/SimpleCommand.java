/*
 * Wraps a CommandExecutor as a Command with usage /name, no aliases and the given permission, so
 * it can go into a command map; execute hands each call to the executor and passes itself as the
 * command.
 */
package fr.lorrofen.mctf.utils.commands;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

/**
 * A command registered straight through the command map: its executor answers each call.
 */
public class SimpleCommand extends Command {

    private final CommandExecutor executor;

    public SimpleCommand(String name, String description, CommandExecutor executor, String permission) {
        super(name, description, "/" + name, new ArrayList<>());
        setPermission(permission);
        this.executor = executor;
    }

    @Override
    public boolean execute(@NotNull CommandSender sender, @NotNull String label, @NotNull String[] args) {
        return executor.onCommand(sender, this, label, args);
    }
}
