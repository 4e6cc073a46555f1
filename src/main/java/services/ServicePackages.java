/*
 * Maps rows of the package table to Packages objects and back. getPkList reads every row, and the
 * three writers go through execute, which binds each value as a string in the order given, so the
 * values must match the query's placeholders in number and order. Writes match on name, so every
 * row sharing that name is updated or deleted together.
 */
package services;

import entities.Packages;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import utils.DbConnexion;

/**
 * Reads and writes the package table for the admin screen; a pack is found by its name. On an
 * SQLException the message is printed, as the controllers do.
 */
public class ServicePackages {

    public List<Packages> getPkList() {
        List<Packages> packs = new ArrayList<>();
        try (Statement st = DbConnexion.getInstance().getConnection().createStatement()) {
            ResultSet rs = st.executeQuery("SELECT * FROM package");
            while (rs.next()) {
                Packages P = new Packages();
                P.setPkg_id(rs.getInt("pkg_id"));
                P.setName(rs.getString("name"));
                P.setDetail(rs.getString("detail"));
                // The picture column fills image; price is not read here, so listed packs keep the
                // float default 0.
                P.setImage(rs.getString("picture"));
                packs.add(P);
            }
        } catch (SQLException e) {
            // A failed query is printed, and the rows read before it are still returned, possibly
            // an empty list.
            System.out.println(e.getMessage());
        }
        return packs;
    }

    public void addPacks(Packages P) {
        execute("INSERT INTO package (name, detail, picture) VALUES (?, ?, ?)", P.getName(), P.getDetail(), P.getImage());
    }

    /**
     * Changes only the detail, so the stored picture stays.
     */
    public void updatePacks(Packages P) {
        execute("UPDATE package SET detail = ? WHERE name = ?", P.getDetail(), P.getName());
    }

    public void deletePacks(Packages P) {
        execute("DELETE FROM package WHERE name = ?", P.getName());
    }

    private void execute(String query, String... values) {
        try (PreparedStatement st = DbConnexion.getInstance().getConnection().prepareStatement(query)) {
            // JDBC parameters count from 1, hence i + 1.
            for (int i = 0; i < values.length; i++) {
                st.setString(i + 1, values[i]);
            }
            st.executeUpdate();
        } catch (SQLException e) {
            System.out.println(e.getMessage());
        }
    }
}
