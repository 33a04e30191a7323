/*
 * Drives the plugin end to end through CraftServer. Before each test, the plugin is enabled and a
 * WebSocket client connects to port 3000; run then feeds console lines and the tests search the
 * captured output. The tests need a reachable database and environment values for the flag and the
 * Discord link that match the expected text.
 */
package fr.lorrofen.mctf;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.Socket;
import java.net.URI;
import java.sql.Connection;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_21_R3.CraftServer;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainTest {

    /**
     * JUnit makes a new test instance per method, so each test gets a fresh server with no players
     * or commands.
     */
    private final CraftServer server = new CraftServer();
    private LinkedBlockingQueue<String> relayed;

    @BeforeEach
    void enable() throws Exception {
        server.enable();
        // A stop that comes before the socket server has started leaves it bound for a while.
        relayed = listen();
    }

    @AfterEach
    void disable() {
        server.disable();
    }

    /**
     * Redirects System.out to a buffer while the lines run, so everything printed in that time,
     * from any thread, comes back as one string.
     */
    private String run(String... lines) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        for (String line : lines) {
            server.run(line);
        }
        System.setOut(console);
        return out.toString();
    }

    /**
     * The whole output is the failure message, to show what was printed instead.
     */
    private static void shows(String out, String... parts) {
        for (String part : parts) {
            assertTrue(out.contains(part), out);
        }
    }

    private static Connection database() throws Exception {
        // Returns the plugin's own shared connection, so a statement run on it acts in the same
        // session as the plugin's queries.
        return Main.getInstance().getDatabaseManager().getDbConnection().getConnection();
    }

    private static LinkedBlockingQueue<String> listen() throws InterruptedException {
        LinkedBlockingQueue<String> received = new LinkedBlockingQueue<>();
        WebSocketClient client = new WebSocketClient(URI.create("ws://localhost:3000")) {
            public void onOpen(ServerHandshake handshake) {
            }

            public void onMessage(String message) {
                received.add(message);
            }

            public void onClose(int code, String reason, boolean remote) {
            }

            public void onError(Exception ex) {
            }
        };
        // The plugin's server binds in its own thread.
        for (int i = 0; !(i == 0 ? client.connectBlocking() : client.reconnectBlocking()) && i < 50; i++) {
            Thread.sleep(100);
        }
        assertTrue(client.isOpen());
        return received;
    }

    @Test
    void enableRegistersCommandsAndSocketServerDisableStopsThem() throws Exception {
        // These commands run from the console, so flag refuses them. After disable, the plugin's
        // connection is closed and port 3000 refuses connections; AfterEach then disables a second
        // time.
        shows(run("/flag", "/discord", "/manage"), "[console] §5§lMCTF §8>> §cOnly in-game", "Discord", "manage players");
        Connection con = database();
        server.disable();
        assertTrue(con.isClosed());
        assertThrows(IOException.class, () -> new Socket("localhost", 3000));
    }

    @Test
    void flagGoesToInGameOperatorsOnly() {
        // The op word makes alice an operator; only she gets the flag, with a click action that
        // suggests it in chat.
        shows(run("join alice op", "join bob", "alice /flag", "bob /flag"),
                "[alice] §5§lMCTF §8>> §aGood job ! Here is the flag: §eMCTF{test} (click: SUGGEST_COMMAND MCTF{test})",
                "[bob] §5§lMCTF §8>> §cOnly operators");
    }

    @Test
    void discordTellsTheLink() {
        shows(run("join bob", "bob /discord"), "[bob] §5§lMCTF §8>> §aJoin our Discord: §ehttps://discord.gg/mctf");
    }

    @Test
    void manageOpensTheMenuOrSaysWhatIsWrong() {
        // First no name, then two names, then one: only the last opens bob's 27-slot menu with its
        // three items.
        shows(run("join alice", "alice /manage", "alice /manage bob carol", "alice /manage bob"), "§cUsage: /manage <player>",
                "§cToo many arguments", "[alice] opened \"Manage bob\" (27 slots)\n  slot 11: PAPER §6§lCheck player messages\n"
                        + "  slot 13: DIAMOND_SWORD §c§lKick player\n  slot 15: ENDER_PEARL §3§lTeleport to player\n");
    }

    @Test
    void menuClicksAreCancelled() {
        // The report must be the last output, which shows that clicking the empty slot 4 ran no
        // action that printed.
        assertTrue(run("join alice", "alice /manage alice", "alice click 4").endsWith("\nalice's click on slot 4 was cancelled\n"));
    }

    @Test
    void kickRemovesAnOnlineTargetOnly() {
        // The first kick removes bob. The second menu still opens for him, but its kick finds him
        // offline and closes alice's inventory.
        shows(run("join alice", "join bob", "alice /manage bob", "alice click 13", "alice /manage bob", "alice click 13"),
                "[bob] kicked: §5§lMCTF §8>> §dYou have been kicked", "as he is not online!\n[alice] inventory closed");
        assertNull(Bukkit.getPlayer("bob"));
    }

    @Test
    void teleportGoesToAnotherOnlinePlayer() {
        shows(run("join alice", "join bob", "alice /manage bob", "alice click 15", "alice /manage alice", "alice click 15",
                "alice /manage carol", "alice click 15"), "[alice] teleported to bob", "§cYou cannot teleport to yourself!",
                "§cYou cannot teleport to this player as he is not online!");
    }

    @Test
    void chatIsStoredThenListedInTheMessagesMenuWithNoneOrTheError() throws Exception {
        // A time-based name keeps each run's rows apart in the lasting table, and stays at most 10
        // characters long.
        String name = "m" + System.currentTimeMillis() % 1000000000L;
        String out = run("join " + name, name + " first", name + " second", "join bob", "bob /manage " + name, "bob click 11",
                "bob /manage nobody", "bob click 11");
        assertTrue(out.matches("(?s).*slot 0: PAPER §aMessage from " + name + " \\[§efirst, §7Date: 20[-0-9: ]+]\n  slot 1: [^\n]*second.*"), out);
        shows(out, "\"nobody's messages\" (54 slots)\n  slot 22: BARRIER §cNo messages found\n");
        // A temporary table hides the real one from the plugin's connection, so that its query fails.
        database().createStatement().execute("CREATE TEMPORARY TABLE messages (id INT)");
        // With the query failing, the menu shows only a paper with no name at slot 11.
        shows(run("bob /manage " + name, "bob click 11"), "(54 slots)\n  slot 11: PAPER\n");
    }

    @Test
    void chatIsRelayedAsJson() throws Exception {
        run("join alice", "alice hello");
        // Relaying is asynchronous, so poll waits up to five seconds and gives null if nothing
        // arrived.
        String json = relayed.poll(5, TimeUnit.SECONDS);
        shows(json, "\"message\":\"hello\"", "\"player\":\"alice\"");
        assertTrue(json.matches(".*\"time\":\"\\d\\d:\\d\\d:\\d\\d\".*"), json);
    }

    @Test
    void hungerIsCancelled() {
        shows(run("join alice", "alice hunger"), "alice's food level change was cancelled");
    }

    @Test
    void joinShowsThePrefixedMessageAndASidebarWithTheName() {
        shows(run("join alice"), "\n§5§lMCTF §8>> §aalice joined the city!", "[alice] scoreboard sidebar \"§5§lMCTF\" {alice=0}");
    }

    @Test
    void quitMessageIsPrefixed() {
        shows(run("join alice", "quit alice"), "\n§5§lMCTF §8>> §calice left the city!");
    }
}
