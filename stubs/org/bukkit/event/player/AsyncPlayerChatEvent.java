// Stand-in for the Spigot server API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Cannot be cancelled and has no format here, unlike Bukkit's event.
 */
public class AsyncPlayerChatEvent extends PlayerEvent {

    private final String message;

    public AsyncPlayerChatEvent(Player who, String message) {
        super(who);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
