package utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * One shared connection to the program's MariaDB database. The system properties db.url, db.user
 * and db.password override the local defaults.
 */
public class DbConnexion {
    private static DbConnexion instance;
    private Connection cnx;

    private DbConnexion() {
    }

    public static DbConnexion getInstance() {
        if (instance == null) {
            // Created on the first call; later calls return the same object.
            instance = new DbConnexion();
        }
        return instance;
    }

    /**
     * Opens the connection on first use, so a server that is down shows as an SQLException to the
     * caller.
     */
    public Connection getConnection() throws SQLException {
        // Only a missing connection is opened, and the same one is shared afterwards, so callers
        // close their statements, never the connection.
        if (cnx == null) {
            // The properties are read only at this first open; setting them later has no effect.
            cnx = DriverManager.getConnection(System.getProperty("db.url", "jdbc:mariadb://localhost:3306/gym"),
                    System.getProperty("db.user", "gym"), System.getProperty("db.password", "gym"));
        }
        return cnx;
    }
}
