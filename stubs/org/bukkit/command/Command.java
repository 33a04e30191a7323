// Stand-in for the Spigot server API.
package org.bukkit.command;

import java.util.List;

public abstract class Command {

    private final String name;

    /**
     * Keeps only the name, whereas Bukkit's Command also stores the description, usage and
     * aliases.
     */
    protected Command(String name, String description, String usageMessage, List<String> aliases) {
        this.name = name;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    public String getName() {
        return name;
    }

    // Permissions are not modelled by the stand-in.
    public void setPermission(String permission) {
    }
}
