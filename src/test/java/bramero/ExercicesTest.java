/*
 * Drives the Workouts and WTrain screens through ScreenTest against rows inserted in exercices,
 * then checks labels, card colours and scene changes by looking up node ids. Each test starts from
 * emptied tables, so its own inserts are the only data; the last test calls ServiceExercices
 * directly, without a screen.
 */
package bramero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import entities.Exercices;

import java.util.List;

import javafx.scene.Node;
import javafx.scene.image.ImageView;
import javafx.scene.layout.GridPane;

import org.junit.jupiter.api.Test;
import org.testfx.matcher.control.LabeledMatchers;

import services.ServiceExercices;

/**
 * Workouts and WTrain: the exercise cards, the detail card, the moves to other screens, and the
 * stored rating.
 */
class ExercicesTest extends ScreenTest {

    /**
     * Three exercises of category 1 and one of category 2, with four different levels (one of them
     * lowercase), so the grid layout, the category filter and the level colour can be checked.
     */
    private void fourExercises() throws Exception {
        exercise("Squat", 30, 0, "Legs", "Beginner", 1);
        exercise("Plank", 60, 12.5f, "Core", "professional", 2);
        exercise("Lunge", 45, 5, "Legs", "Expert", 1);
        exercise("Burpee", 20, 3, "Cardio", "Intermediate", 1);
    }

    @Test
    void startShowsCardsThreeARowAndTheFirstInTheDetailCard() throws Exception {
        fourExercises();
        start();
        GridPane grid = lookup("#grid").query();
        assertEquals(4, grid.getChildren().size());
        Node fourth = grid.getChildren().get(3);
        // The fourth card sits at column 0, row 2: with three cards a row and the first row at
        // index 1, index 3 wraps to the second filled row.
        assertEquals(List.of(0, 2), List.of(GridPane.getColumnIndex(fourth), GridPane.getRowIndex(fourth)));
        // A price of 0 is expected as FREE, and the duration with a sec suffix.
        assertEquals(List.of("Squat", "FREE", "30sec", "Legs", "Beginner"),
                List.of(text("#ExNameLabel"), text("#ExPriceLabel"), text("#ExDurationLabel"), text("#ExReqLabel"), text("#ExLevelLabel")));
        assertTrue(lookup("#chosenExCard").query().getStyle().contains("#3cd070"));
        assertNotNull(lookup("#ExImg").<ImageView>query().getImage());
    }

    @Test
    void cardClickFillsTheDetailCardAndAnUnknownLevelKeepsThePreviousOne() throws Exception {
        fourExercises();
        start();
        GridPane grid = lookup("#grid").query();
        clickOn(grid.getChildren().get(1));
        // Non-zero prices show as the float followed by TD, so 12.5 gives 12.5TD and 5 gives
        // 5.0TD.
        assertEquals(List.of("Plank", "12.5TD", "60sec", "Core", "professional"),
                List.of(text("#ExNameLabel"), text("#ExPriceLabel"), text("#ExDurationLabel"), text("#ExReqLabel"), text("#ExLevelLabel")));
        assertTrue(lookup("#chosenExCard").query().getStyle().contains("#dc143c"));
        // Lunge's level Expert gets no colour of its own: the level text and the colour stay those
        // of Plank.
        clickOn(grid.getChildren().get(2));
        assertEquals(List.of("Lunge", "5.0TD", "professional"), List.of(text("#ExNameLabel"), text("#ExPriceLabel"), text("#ExLevelLabel")));
        assertTrue(lookup("#chosenExCard").query().getStyle().contains("#dc143c"));
    }

    @Test
    void wTrainShowsOnlyCategoryOne() throws Exception {
        fourExercises();
        start("WTrain");
        // Burpee, of category 1, is the third card once Plank, of category 2, is left out.
        assertEquals(3, lookup("#grid").<GridPane>query().getChildren().size());
        clickOn(lookup("#grid").<GridPane>query().getChildren().get(2));
        assertEquals(List.of("Burpee", "3.0TD", "Intermediate"), List.of(text("#ExNameLabel"), text("#ExPriceLabel"), text("#ExLevelLabel")));
    }

    @Test
    void boxesAndAccessButtonReplaceTheScene() throws Exception {
        // Each start replaces the application, so each check after a box click begins from a fresh
        // screen; the Diets screen is recognised by its label and by the absence of the boxes.
        start();
        clickOn("#Pbox");
        assertTrue(lookup("#PkNameLabel").tryQuery().isPresent());
        clickOn("#Wbox");
        clickOn("#AccessBtn");
        assertTrue(lookup(LabeledMatchers.hasText("ChosenEx")).tryQuery().isPresent());
        start();
        clickOn("#Dbox");
        assertTrue(lookup("#Pbox").tryQuery().isEmpty() && lookup(LabeledMatchers.hasText("Diets")).tryQuery().isPresent());
        start("WTrain");
        clickOn("#Pbox");
        clickOn("#Dbox");
        assertTrue(lookup("#Wbox").tryQuery().isEmpty() && lookup(LabeledMatchers.hasText("Diets")).tryQuery().isPresent());
        start("WTrain");
        clickOn("#Dbox");
        assertTrue(lookup("#Pbox").tryQuery().isEmpty() && lookup(LabeledMatchers.hasText("Diets")).tryQuery().isPresent());
    }

    @Test
    void updateExRateStoresTheRateOfTheNamedExerciseOnly() throws Exception {
        exercise("Squat", 30, 0, "Legs", "Beginner", 1);
        exercise("Plank", 60, 12.5f, "Core", "Professional", 2);
        Exercices e = new Exercices();
        e.setName("Plank");
        e.setRate(4.5);
        new ServiceExercices().updateExRate(e);
        // Only the Plank row changes; Squat keeps the rate 0 that exercise inserted.
        assertEquals(List.of("Squat 0", "Plank 4.5"), strings("SELECT CONCAT(name, ' ', rate) FROM exercices"));
    }
}
