/*
 * Checks the Packs front screen and the PacksDisplay admin screen against rows inserted in
 * package, and opens the SMS and Archive screens. The admin test steps through add, update and
 * delete, checking each both in the table view and in the database. It drives the Swing file
 * chooser opened by the Choose image button from the test thread.
 */
package bramero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import entities.Packages;

import java.awt.Window;
import java.util.List;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.image.ImageView;
import javafx.scene.layout.GridPane;
import javafx.scene.text.Text;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.testfx.matcher.control.LabeledMatchers;
import org.testfx.util.WaitForAsyncUtils;

/**
 * Packs and the admin side: pack cards, the packs table with its changes by name, the SMS form and
 * the archive.
 */
class PacksTest extends ScreenTest {

    @Test
    void packsShowsCardsAndACardClickFillsTheChosenPack() throws Exception {
        // Prices are written here directly, because addPacks never sets a price.
        sql("INSERT INTO package (name, detail, picture, price) VALUES (?, ?, ?, 25), (?, ?, ?, 10.5)",
                "Gold", "All rooms", picture.getPath(), "Silver", "Gym only", picture.getPath());
        start("Packs");
        GridPane grid = lookup("#grid").query();
        assertEquals(2, grid.getChildren().size());
        // Prices show as the float followed by TD, so 25 gives 25.0TD.
        assertEquals(List.of("Gold", "25.0TD", "All rooms"), List.of(text("#PkNameLabel"), text("#PkPriceLabel"), lookup("#PkText").<Text>query().getText()));
        assertNotNull(lookup("#PkImg").<ImageView>query().getImage());
        clickOn(grid.getChildren().get(1));
        assertEquals(List.of("Silver", "10.5TD", "Gym only"), List.of(text("#PkNameLabel"), text("#PkPriceLabel"), lookup("#PkText").<Text>query().getText()));
    }

    @Test
    void adminAddsWithAChosenImageThenUpdatesAndDeletesByName() throws Exception {
        sql("INSERT INTO package (name, detail, picture) VALUES (?, ?, ?)", "Silver", "Gym only", "silver.png");
        start("PacksDisplay");
        clickOn("#tf_Name").write("Gold");
        clickOn("#tf_Detail").write("All rooms");
        Button choose = lookup(LabeledMatchers.hasText("Choose image")).queryButton();
        // Firing through runLater returns at once, so the test thread stays free to find and drive
        // the dialog.
        Platform.runLater(choose::fire);
        JFileChooser chooser = null;
        // Polls every 100 ms, up to about 10 seconds, until a showing JDialog appears, and takes
        // its first content component as the chooser.
        for (int i = 0; chooser == null && i < 100; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof JDialog) {
                    chooser = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
                }
            }
        }
        JFileChooser dialog = chooser;
        // The chooser is changed on the Swing event thread; approveSelection closes it as if the
        // selection were confirmed.
        SwingUtilities.invokeAndWait(() -> {
            dialog.setSelectedFile(picture);
            dialog.approveSelection();
        });
        // Lets the FX thread finish handling the chosen file before the path field and the preview
        // are read.
        WaitForAsyncUtils.waitForFxEvents();
        assertEquals(picture.getAbsolutePath(), lookup("#tf_Img").queryTextInputControl().getText());
        assertNotNull(lookup("#ImageView").<ImageView>query().getImage());

        clickOn("#btnAdd");
        TableView<Packages> tv = lookup("#tv").queryTableView();
        assertEquals(2, tv.getItems().size());
        // Every column of the new row must give a value, checked column by column with the
        // column's title as the failure message.
        for (TableColumn<Packages, ?> column : tv.getColumns()) {
            assertNotNull(column.getCellData(1), column.getText());
        }
        assertEquals(List.of("Silver Gym only silver.png", "Gold All rooms " + picture.getAbsolutePath()),
                strings("SELECT CONCAT_WS(' ', name, detail, picture) FROM package"));

        // Only the detail is changed; the row is matched by the name Gold, so its picture path
        // stays as added.
        interact(() -> lookup("#tf_Detail").queryTextInputControl().setText("Spa"));
        clickOn("#btnUpdate");
        assertEquals(List.of("Silver Gym only silver.png", "Gold Spa " + picture.getAbsolutePath()),
                strings("SELECT CONCAT_WS(' ', name, detail, picture) FROM package"));
        assertEquals("Spa", tv.getItems().get(1).getDetail());

        // Delete removes the Gold row from both the database and the table, leaving Silver.
        clickOn("#btnDel");
        assertEquals(List.of("Silver"), strings("SELECT name FROM package"));
        assertEquals(1, tv.getItems().size());
    }

    @Test
    void adminReturnAndSmsBackOpenTheExercisesFrontView() throws Exception {
        exercise("Squat", 30, 0, "Legs", "Beginner", 1);
        start("PacksDisplay");
        clickOn("#Return");
        assertEquals("Squat", text("#ExNameLabel"));
        start("SMS");
        clickOn("#Backbtn");
        assertEquals("Squat", text("#ExNameLabel"));
    }

    @Test
    void archiveOpens() throws Exception {
        start("Archive");
        assertTrue(lookup(LabeledMatchers.hasText("Archive")).tryQuery().isPresent());
    }
}
