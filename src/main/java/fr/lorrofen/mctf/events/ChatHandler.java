/*
 * Records each player chat message. The handler stamps it with the local time and stores the
 * sender's UUID, name and text in the messages table. It then broadcasts a JSON object with time,
 * message and player name to the WebSocket clients. Listening starts as soon as the constructor
 * runs, because the constructor registers the listener with the plugin manager.
 */
package fr.lorrofen.mctf.events;

import fr.lorrofen.mctf.Main;
import fr.lorrofen.mctf.database.DbConnection;
import fr.lorrofen.mctf.sockets.ChatWebSocketServer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

import net.minidev.json.JSONObject;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatHandler implements Listener {

    private final Main plugin;

    public ChatHandler(Main plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
        this.plugin = plugin;
    }

    // Event handler for when a player sends a message in chat

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event){
        // AsyncPlayerChatEvent is normally fired off the main server thread, so the database write
        // and broadcast below run there as well.
        Player player = event.getPlayer();
        String message = event.getMessage();

        // Format the time
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("HH:mm:ss");
        LocalDateTime now = LocalDateTime.now();
        // This is the time only, e.g. 14:05:09. The date is not part of the broadcast.
        String time = dtf.format(now);

        // Create a JSON object for the message
        JSONObject json = new JSONObject();
        json.put("time", time);
        json.put("message", message);
        json.put("player", player.getName());

        DbConnection dbCon = this.plugin.getDatabaseManager().getDbConnection();
        try {
            Connection con = dbCon.getConnection();
            // The insert runs before the broadcast. If it throws, the RuntimeException propagates
            // and no WebSocket client sees the message.
            addMessage(con, player, message);
            ChatWebSocketServer.getInstance().broadcast(json.toJSONString());
        } catch (SQLException e_con) {
            throw new RuntimeException(e_con);
        }
    }

    // Function to add a message to the database
    private void addMessage(Connection con, Player sender, String message) {
        // The message text is bound as a parameter. No date is supplied here, so any date
        // PlayerInfos later reads comes from the table's own column value.
        try (PreparedStatement txtReq = con.prepareStatement("INSERT INTO messages (player_uuid, username, message) VALUES (?, ?, ?)")) {
            UUID playerUUID = sender.getUniqueId();
            txtReq.setString(1, playerUUID.toString());
            txtReq.setString(2, sender.getName());
            txtReq.setString(3, message);

            txtReq.executeUpdate();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
