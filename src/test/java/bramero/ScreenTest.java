/*
 * Shared setup for the screen tests: one picture file for all tests, both tables emptied before
 * each test, and helpers that start Main with arguments, read label text, insert an exercise and
 * run SQL on DbConnexion's shared connection. Tests insert their rows before calling start.
 */
package bramero;

import java.awt.image.BufferedImage;
import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.testfx.api.FxRobot;
import org.testfx.api.FxToolkit;

import utils.DbConnexion;

/**
 * Base of the tests: empty tables in the test database, a picture file, and the program started by
 * Main on a screen.
 */
abstract class ScreenTest extends FxRobot {
    static File picture;

    @BeforeAll
    static void setUp() throws Exception {
        // FxToolkit needs a registered primary stage before setupApplication can launch Main on
        // it.
        FxToolkit.registerPrimaryStage();
        picture = File.createTempFile("picture", ".png");
        // A black 20 by 20 PNG, enough for an Image to load from the path stored in the rows.
        ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", picture);
    }

    @BeforeEach
    void emptyTables() throws SQLException {
        sql("DELETE FROM exercices");
        sql("DELETE FROM package");
    }

    /**
     * The arguments reach Main as its raw parameters, so the first one names the screen and none
     * gives Workouts.
     */
    void start(String... args) throws Exception {
        FxToolkit.setupApplication(Main.class, args);
    }

    String text(String query) {
        return lookup(query).queryLabeled().getText();
    }

    static void exercise(String name, int duration, float price, String label, String level, int cat) throws SQLException {
        sql("INSERT INTO exercices (name, duration, price, label, image, rate, level, Cat_id) VALUES (?, ?, ?, ?, ?, 0, ?, ?)",
                name, duration, price, label, picture.getPath(), level, cat);
    }

    /**
     * Values bind by position through setObject, so their Java types decide the column
     * conversions.
     */
    static void sql(String query, Object... values) throws SQLException {
        PreparedStatement st = DbConnexion.getInstance().getConnection().prepareStatement(query);
        for (int i = 0; i < values.length; i++) {
            st.setObject(i + 1, values[i]);
        }
        st.execute();
    }

    static List<String> strings(String query) throws SQLException {
        List<String> rows = new ArrayList<>();
        ResultSet rs = DbConnexion.getInstance().getConnection().createStatement().executeQuery(query);
        while (rs.next()) {
            rows.add(rs.getString(1));
        }
        return rows;
    }
}
