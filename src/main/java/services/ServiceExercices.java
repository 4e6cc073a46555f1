package services;

import entities.Exercices;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import utils.DbConnexion;

/**
 * Writes to the exercices table.
 */
public class ServiceExercices {

    /**
     * Stores the rate of the exercise with the same name.
     */
    public void updateExRate(Exercices E) {
        // Every row with this name gets the rate; an unknown name changes nothing and raises no
        // error.
        try (PreparedStatement st = DbConnexion.getInstance().getConnection().prepareStatement("UPDATE exercices SET rate = ? WHERE name = ?")) {
            st.setDouble(1, E.getRate());
            st.setString(2, E.getName());
            st.executeUpdate();
        } catch (SQLException e) {
            // The caller cannot tell that the write failed.
            System.out.println(e.getMessage());
        }
    }
}
