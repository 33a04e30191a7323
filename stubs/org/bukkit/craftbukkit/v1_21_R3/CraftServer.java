// Stand-in for the Spigot 1.21.4 server, not a Minecraft server: it enables the plugin that plugin.yml
// names, runs the console lines the README lists until "stop", then disables the plugin.
package org.bukkit.craftbukkit.v1_21_R3;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class CraftServer implements Server {

    private final Properties description = new Properties();
    private final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final CommandSender console = message -> System.out.println("[console] " + message);
    private JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer();
        server.enable();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null && !line.trim().equals("stop"); line = input.readLine()) {
            try {
                server.run(line.trim());
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
            }
        }
        server.disable();
    }

    public void enable() throws Exception {
        Bukkit.setServer(this);
        description.load(CraftServer.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        System.out.println("Enabled " + plugin.getName());
    }

    public void disable() {
        plugin.onDisable();
        System.out.println("Disabled " + plugin.getName());
    }

    public void run(String line) {
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        Player player = players.get(words[0]);
        if (line.startsWith("/")) {
            dispatch(console, line.substring(1));
        } else if (words[0].equals("join")) {
            String[] join = rest.split(" ");
            player = new Player(join[0], join.length > 1 && join[1].equals("op"));
            players.put(player.getName(), player);
            System.out.println(callEvent(new PlayerJoinEvent(player, "\u00a7e" + join[0] + " joined the game")).getJoinMessage());
        } else if (words[0].equals("quit")) {
            quit(rest);
        } else if (player == null || rest.isEmpty()) {
            System.out.println("Unknown player or empty line: " + line);
        } else if (rest.startsWith("/")) {
            dispatch(player, rest.substring(1));
        } else if (rest.startsWith("click ")) {
            click(player, Integer.parseInt(rest.substring(6)));
        } else if (rest.equals("hunger")) {
            report(player.getName() + "'s food level change", callEvent(new FoodLevelChangeEvent()).isCancelled());
        } else {
            // The chat event is fired on the calling thread here, whereas Bukkit fires player chat
            // events asynchronously.
            callEvent(new AsyncPlayerChatEvent(player, rest));
            System.out.println("<" + player.getName() + "> " + rest);
        }
    }

    public void quit(String name) {
        Player player = players.remove(name);
        if (player == null) {
            System.out.println("Unknown player: " + name);
        } else {
            System.out.println(callEvent(new PlayerQuitEvent(player, "\u00a7e" + name + " left the game")).getQuitMessage());
        }
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        // Only the bare lower-cased name is found, so aliases and the prefix:name form that Bukkit
        // also accepts give Unknown command here.
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private void click(Player player, int slot) {
        Inventory inventory = player.openedInventory();
        if (inventory == null) {
            player.sendMessage("no inventory is open");
        } else {
            report(player.getName() + "'s click on slot " + slot, callEvent(new InventoryClickEvent(player, inventory, slot)).isCancelled());
        }
    }

    private static void report(String what, boolean cancelled) {
        System.out.println(what + (cancelled ? " was cancelled" : " went through"));
    }

    /** Calls each registered @EventHandler method that takes this event; a failing one is logged. */
    private <T> T callEvent(T event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Only public handlers match, and all of them run, ignoring priority and
                // ignoreCancelled; Bukkit also calls non-public handlers and orders them by
                // priority.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to " + plugin.getName());
                        e.printStackTrace(System.out);
                    }
                }
            }
        }
        return event;
    }

    public Properties getDescription() {
        return description;
    }

    public CommandMap getCommandMap() {
        // Ignores fallbackPrefix: a taken name keeps the first command and returns false, whereas
        // Bukkit also registers every command under prefix:name, so a later one stays reachable
        // that way.
        return (fallbackPrefix, command) -> commands.putIfAbsent(command.getName(), command) == null;
    }

    public PluginManager getPluginManager() {
        // Listeners are never removed, so disabling does not unregister them as Bukkit does.
        return (listener, owner) -> listeners.add(listener);
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(owner, size, title);
    }

    public ScoreboardManager getScoreboardManager() {
        return Scoreboard::new;
    }
}
