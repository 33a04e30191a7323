/*
 * A Java-WebSocket server whose callbacks only log connects, disconnects, errors and the start to
 * standard output, and drop whatever clients send. Binding happens when the inherited start method
 * runs, not in the constructor. The most recently built instance is kept in a static field, so
 * other code can reach it through getInstance.
 */
package fr.lorrofen.mctf.sockets;

import fr.lorrofen.mctf.Main;

import java.net.InetSocketAddress;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Sends each chat message, as JSON, to every connected client.
 */
public class ChatWebSocketServer extends WebSocketServer {

    private static ChatWebSocketServer instance;

    public ChatWebSocketServer(InetSocketAddress address, Main plugin) {
        super(address);
        // A restarted plugin binds the same port again at once.
        setReuseAddr(true);
        // Each new server replaces the previous one here, and getInstance gives null until the
        // first is built.
        instance = this;
    }

    public static ChatWebSocketServer getInstance() {
        return instance;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        System.out.println("[MCTF] WebSocket client connected: " + conn.getRemoteSocketAddress());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        System.out.println("[MCTF] WebSocket client disconnected: " + code);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        // Clients only listen: what they send is ignored.
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("[MCTF] WebSocket error: " + ex.getMessage());
    }

    @Override
    public void onStart() {
        System.out.println("[MCTF] WebSocket server listening on port " + getPort());
    }
}
