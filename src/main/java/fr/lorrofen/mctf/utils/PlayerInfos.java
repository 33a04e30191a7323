package fr.lorrofen.mctf.utils;

import fr.lorrofen.mctf.Main;
import fr.lorrofen.mctf.database.DbConnection;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

// Get the infos of the players from the database to put them in the player's menu
public class PlayerInfos {

    private final Main plugin;

    public PlayerInfos(Main plugin) {
        this.plugin = plugin;
    }

    /**
     * Returns {"messages": [...]} with username, message and date for each row. An unknown name
     * gives an empty array, never null.
     */
    public JSONObject getPlayerMessages(String username) {
        DbConnection dbCon = this.plugin.getDatabaseManager().getDbConnection();
        JSONObject result = new JSONObject();
        JSONArray messagesArray = new JSONArray();
        
        // This is an exact match on a bound parameter. There is no ORDER BY, so rows come back
        // in whatever order the database returns. Closing the statement closes its result set.
        try (PreparedStatement reqStatement = dbCon.getConnection().prepareStatement("SELECT username, message, date FROM messages WHERE username = ?;")) {
            reqStatement.setString(1, username);
            ResultSet resultReq = reqStatement.executeQuery();
            
            while (resultReq.next()) {
                JSONObject messageObj = new JSONObject();
                messageObj.put("username", resultReq.getString("username"));
                messageObj.put("message", resultReq.getString("message"));
                messageObj.put("date", resultReq.getString("date"));
                messagesArray.add(messageObj);
            }
            
            result.put("messages", messagesArray);
            
            resultReq.close();
            return result;
        } catch (SQLException e) {
            // SQL errors surface as RuntimeException. MessagesMenu catches these and shows an
            // error item.
            throw new RuntimeException(e);
        }
    }
}
