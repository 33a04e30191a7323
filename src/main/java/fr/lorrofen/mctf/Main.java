/*
 * Plugin entry point. On enable it stores itself as the static instance and registers the flag,
 * discord and manage commands. It then creates the listeners, which register themselves, builds
 * the player-info lookup, starts a chat WebSocket server and opens the database manager. Other
 * classes reach the database and message lookups through getInstance() and the getters, so those
 * are usable only after onEnable has run. On disable the WebSocket server is stopped before the
 * database is closed.
 */
package fr.lorrofen.mctf;

import fr.lorrofen.mctf.database.DatabaseManager;
import fr.lorrofen.mctf.events.ChatHandler;
import fr.lorrofen.mctf.events.GuiListener;
import fr.lorrofen.mctf.events.HungerHandler;
import fr.lorrofen.mctf.events.PlayerJoin;
import fr.lorrofen.mctf.events.PlayerQuit;
import fr.lorrofen.mctf.sockets.ChatWebSocketServer;
import fr.lorrofen.mctf.utils.PlayerInfos;
import fr.lorrofen.mctf.utils.Scoreboard;
import fr.lorrofen.mctf.utils.commands.Discord;
import fr.lorrofen.mctf.utils.commands.Flag;
import fr.lorrofen.mctf.utils.commands.Manage;
import fr.lorrofen.mctf.utils.commands.SimpleCommand;

import java.net.InetSocketAddress;

import org.bukkit.craftbukkit.v1_21_R3.CraftServer;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private ChatWebSocketServer socketServer;
    private DatabaseManager databaseManager;
    private static Main instance;
    private PlayerInfos playerInfos;

    @Override
    public void onEnable() {
        // This is set first because Manage and the menus read getInstance() in their field
        // initializers. Constructing Manage below before this line would leave them holding null.
        instance = this;

        // register commands
        createCommand(new SimpleCommand("flag", "Get the flag", new Flag(), "mctf.flag"));
        createCommand(new SimpleCommand("discord", "Get info about our discord", new Discord(), "mctf.discord"));
        createCommand(new SimpleCommand("manage", "Manage players", new Manage(), "mctf.manage"));

        // register events
        new ChatHandler(this);
        new HungerHandler(this);
        new PlayerJoin(this);
        new PlayerQuit(this);
        new Scoreboard(this);
        new GuiListener(this);

        playerInfos = new PlayerInfos(this);

        try {
            // The server binds all network interfaces on port 3000. A failure to construct or
            // start it is only printed, and the plugin keeps enabling.
            this.socketServer = new ChatWebSocketServer(new InetSocketAddress("0.0.0.0",  3000), this);
            this.socketServer.start();
        } catch (Exception ex) {
            System.out.println("[MCTF] Failed to start WebSocket server: " + ex.getMessage());
        }

        this.databaseManager = new DatabaseManager();
    }

    @Override
    public void onDisable() {
        try {
            // Any exception here is caught and printed, so the database below is still closed.
            // That includes the field being null because construction failed in onEnable.
            this.socketServer.stop();
            this.socketServer = null;
            System.out.println("[MCTF] Stopped WebSocket server");
        } catch (Exception ex) {
            System.out.println("[MCTF] Failed to stop WebSocket server: " + ex.getMessage());
        }
        this.databaseManager.close();

    }

    private void createCommand(SimpleCommand command){
        CraftServer craftServer = (CraftServer) getServer();
        // Registers straight into the server's command map, with the plugin name as the fallback
        // prefix.
        craftServer.getCommandMap().register(getName(), command);
    }

    public DatabaseManager getDatabaseManager() {
        return this.databaseManager;
    }

    public static Main getInstance() {
        return instance;
    }

    public PlayerInfos getPlayerInfos() {
        return playerInfos;
    }

}
