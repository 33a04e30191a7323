/*
 * Builds the plugin's one database connection from environment settings and closes it at shutdown,
 * printing a failed close to standard output rather than throwing it to the caller.
 */
package fr.lorrofen.mctf.database;

import java.sql.SQLException;

public class DatabaseManager {

    private final DbConnection dbConnection;

    public DatabaseManager() {
        this.dbConnection = new DbConnection(
                setting("DB_URL", "jdbc:mysql://localhost:3306/mctf"),
                setting("DB_USER", "mctf"),
                setting("DB_PASSWORD", "mctf"));
    }

    // Read from the environment as Flag reads FLAG.
    private static String setting(String name, String fallback) {
        String value = System.getenv(name);
        // An empty variable counts as unset, so DB_URL set to an empty string still gives the
        // local fallback URL.
        return value == null || value.isEmpty() ? fallback : value;
    }

    public DbConnection getDbConnection() {
        return this.dbConnection;
    }

    public void close() {
        try {
            this.dbConnection.close();
        } catch (SQLException ex) {
            System.out.println("[MCTF] Failed to close the database connection: " + ex.getMessage());
        }
    }
}
