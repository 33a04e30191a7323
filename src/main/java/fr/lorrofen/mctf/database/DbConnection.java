/*
 * Holds one JDBC connection that every caller shares, opens it lazily, reopens it whenever it is
 * found closed, and creates the messages table on each fresh open. Both methods lock the same
 * instance, so a close cannot interleave with a reopen.
 */
package fr.lorrofen.mctf.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

public class DbConnection {

    private final String url;
    private final String user;
    private final String password;
    private Connection connection;

    public DbConnection(String url, String user, String password) {
        this.url = url;
        this.user = user;
        this.password = password;
    }

    // Opened on first use and again once closed. Chat events ask for it off the main thread.
    public synchronized Connection getConnection() throws SQLException {
        if (connection == null || connection.isClosed()) {
            connection = DriverManager.getConnection(url, user, password);
            try (Statement statement = connection.createStatement()) {
                statement.executeUpdate("CREATE TABLE IF NOT EXISTS messages (player_uuid VARCHAR(36) NOT NULL, username VARCHAR(16) NOT NULL, message TEXT NOT NULL, date TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP)");
            }
        }
        return connection;
    }

    public synchronized void close() throws SQLException {
        // The closed connection stays in the field, and the next getConnection sees isClosed and
        // opens a new one.
        if (connection != null) {
            connection.close();
        }
    }
}
