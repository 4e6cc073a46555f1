package bramero;

import java.io.IOException;
import java.util.List;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.stage.Stage;

/**
 * Starts the program on the screen named by the first argument (a view of /views), Workouts by
 * default.
 */
public class Main extends Application {

    @Override
    public void start(Stage stage) throws IOException {
        List<String> args = getParameters().getRaw();
        // Only the first argument is read; any further arguments are ignored.
        String screen = args.isEmpty() ? "Workouts" : args.get(0);
        // A name with no matching file under /views gives a null resource, and the screen cannot
        // load.
        stage.setScene(new Scene(FXMLLoader.load(getClass().getResource("/views/" + screen + ".fxml"))));
        stage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
}
