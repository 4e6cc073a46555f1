/*
 * Reads every row of the exercices table into Exercices objects, shows the first one in a detail
 * card and builds a grid with one AnExercice.fxml tile per exercise, three tiles to a row. Each
 * tile is given a MyListener whose callback reruns setChosenEx, so clicking a tile changes what
 * the card shows. The card state lives in the ex field and the loaded rows live in the exercices
 * list, which searchEx also appends to. The navigation handlers replace the current window's scene
 * with the Packs, Diets or ChosenEx view.
 */
package controllers;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIconView;

import entities.Exercices;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Region;
import javafx.scene.layout.VBox;
import javafx.scene.text.Text;
import javafx.stage.Stage;

import org.controlsfx.control.Rating;

import services.ServiceExercices;

import bramero.MyAccessListener;
import bramero.MyListener;

import utils.DbConnexion;

/**
 * FXML Controller class
 *
 */
public class WorkoutsController implements Initializable {
    /**
     * Its text is bound as the exact name that searchEx queries for.
     */
    private TextField tf_search;
    @FXML
    private VBox chosenExCard;
    @FXML
    private Label ExNameLabel;
    @FXML
    private Label ExPriceLabel;
    @FXML
    private ImageView ExImg;
    @FXML
    private Label ExLevelLabel;
    @FXML
    private Label ExReqLabel;
    @FXML
    private ScrollPane scroll;
    @FXML
    private GridPane grid;
    
    /**
     * Only ever assigned inside setChosenEx, from the argument it receives, and initialize passes
     * this same field back in.
     */
    private MyAccessListener myAccessListener;
    /**
     * The exercise currently shown in the detail card.
     */
    private Exercices ex; 
    /**
     * Holds the rows from getData in query order, so index i is the exercise behind the i-th grid
     * tile when the grid is built.
     */
    private List<Exercices> exercices = new ArrayList<>();
    private Image image;
    private ImageView imgvw;
    /**
     * Created only when at least one exercise was loaded; when none are, the tile loop has nothing
     * to iterate, so no tile ever receives it unset.
     */
    private MyListener myListener;
    @FXML
    private Label ExDurationLabel;
    @FXML
    private Button AccessBtn;
    @FXML
    private Button toCartBtn;
    @FXML
    private Button toPackBtn;
    @FXML
    private HBox Pbox;
    @FXML
    private HBox Dbox;
    @FXML
    private AnchorPane scene1;
    /**
     * Not injected from FXML; rateEx reads its value.
     */
    private Rating rating;
    @FXML
    private Text nbrParticip;
    @FXML
    private FontAwesomeIconView likeIcon;
    @FXML
    private Text likeNumber;
    @FXML
    private Text commNumber;
    @FXML
    private Text iconUserDef;
    @FXML
    private HBox dashbord, eventsInEventView, cours;

    /**
     * Maps each result row to an Exercices by column name (name, duration, price, label, image,
     * rate, level); no id column is read.
     */
    private List<Exercices> getData() {
        
        List<Exercices> exercices = new ArrayList<>();        
        
        Exercices ex;
        // Try-with-resources closes the Statement, and under JDBC closing a Statement also closes
        // its ResultSet.
        try (Statement st = DbConnexion.getInstance().getConnection().createStatement()) {
                    String query = "SELECT * FROM exercices";
                    //2. hyasseni el requete w nmchi nrodha bil executeQuery mta3 l statement eli ma3mloula instance
                    ResultSet rs = st.executeQuery(query);
                    while (rs.next())
                    {
                        ex = new Exercices();
                        ex.setName(rs.getString("name"));
                        ex.setDuration(rs.getInt("duration"));
                        ex.setPrice(rs.getFloat("price"));
                        ex.setLabel(rs.getString("label"));
                        ex.setImage(rs.getString("image"));
                        ex.setRate(rs.getFloat("rate"));
                        ex.setLevel(rs.getString("level"));
                        exercices.add(ex);
                    }
        } catch (SQLException myEx) { 
            // On failure the rows read so far, or an empty list, are returned after the message is
            // printed.
            System.out.println(myEx.getMessage()); 
        }
        
        return exercices;
    }
    
    /**
     * Fills the card from the given exercise, e.g. a price of 0.0 shows "FREE", 25.5 shows
     * "25.5TD", and a duration of 30 shows "30sec".
     */
    private void setChosenEx(Exercices exercice, MyAccessListener myAccessListener) {
        this.ex = exercice;
        this.myAccessListener = myAccessListener;
        ExNameLabel.setText(exercice.getName());
        if (ex.getPrice() == 0.0)
        {
            ExPriceLabel.setText("FREE");
        } else {
            ExPriceLabel.setText(exercice.getPrice() + "TD");
        }
        ExDurationLabel.setText(exercice.getDuration()+ "sec");
        ExReqLabel.setText(exercice.getLabel());
        // Level matching ignores case, so "beginner" gets the green card; a level other than the
        // three listed leaves the level label and card style as the previous selection set them.
        if (ex.getLevel().equalsIgnoreCase("Beginner"))
        {
            ExLevelLabel.setText(exercice.getLevel());
            chosenExCard.setStyle("-fx-background-color: #3cd070;"
                    + "    -fx-background-radius: 30;");
        }
         else if (ex.getLevel().equalsIgnoreCase("Intermediate"))
        {
            ExLevelLabel.setText(exercice.getLevel());
            chosenExCard.setStyle("-fx-background-color: #FFA500;"
                    + "    -fx-background-radius: 30;");
        }
         else if (ex.getLevel().equalsIgnoreCase("Professional"))
        {
            ExLevelLabel.setText(exercice.getLevel());
            chosenExCard.setStyle("-fx-background-color: #dc143c;"
                    + "    -fx-background-radius: 30;");
           
        }
         // The image string is opened as a filesystem path, not a classpath resource; if opening
         // fails the error is logged and the previous image stays in place.
         try (FileInputStream in = new FileInputStream(exercice.getImage())) {
                    Image image = new Image(in);
                    ExImg.setImage(image);
                    ExImg.setPreserveRatio(true);
                } catch (IOException ex) {
                    Logger.getLogger(WorkoutsController.class.getName()).log(Level.SEVERE, null, ex);
                }
    }
    
    /**
     * Initializes the controller class.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        exercices.addAll(getData());

        if (exercices.size() > 0) {
            // Preselects the first loaded exercise so the card is filled before any click.
            setChosenEx(exercices.get(0), myAccessListener);

            myListener = new MyListener() {
                @Override
                public void onClickListener(Exercices exercice) {
                    setChosenEx(exercice, myAccessListener);
                }
            };
        }

        // Tiles start on row 1, so row 0 stays empty; with five exercises they land at (0,1),
        // (1,1), (2,1), then the column reset puts them at (0,2) and (1,2).
        int column = 0;
        int row = 1;
        try {
            for (int i = 0; i < exercices.size(); i++) {
                FXMLLoader fxmlLoader = new FXMLLoader();
                fxmlLoader.setLocation(getClass().getResource("/views/AnExercice.fxml"));
                AnchorPane anchorPane = fxmlLoader.load();

                AnExerciceController itemController = fxmlLoader.getController();
                itemController.setData(exercices.get(i), myListener);

                if (column == 3) { // maximun is 3 items to put on the line where "column" is equal to 3
                    column = 0;
                    row++;
                }

                grid.add(anchorPane, column++, row); //(child, column, row)
                //set grid width
                grid.setMinWidth(Region.USE_COMPUTED_SIZE);
                grid.setPrefWidth(Region.USE_COMPUTED_SIZE);
                grid.setMaxWidth(Region.USE_PREF_SIZE);
                //set grid height
                grid.setMinHeight(Region.USE_COMPUTED_SIZE);
                grid.setPrefHeight(Region.USE_COMPUTED_SIZE);
                grid.setMaxHeight(Region.USE_PREF_SIZE);

                GridPane.setMargin(anchorPane, new Insets(10));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    /**
     * Binds the field text as a parameter and matches names exactly; each matching row is appended
     * to exercices after the rows loaded at start.
     */
    private void searchEx(ActionEvent event){
        Exercices ex;
        try {
                    String query = "SELECT * FROM exercices WHERE name = ?";
                    PreparedStatement st = DbConnexion.getInstance().getConnection().prepareStatement(query);
                    st.setString(1, tf_search.getText());
                    ResultSet rs = st.executeQuery();
                    while (rs.next())
                    {
                        ex = new Exercices();
                        ex.setName(rs.getString("name"));
                        ex.setDuration(rs.getInt("duration"));
                        ex.setPrice(rs.getFloat("price"));
                        ex.setLabel(rs.getString("label"));
                        ex.setImage(rs.getString("image"));
                        ex.setRate(rs.getFloat("rate"));
                        ex.setLevel(rs.getString("level"));
                        exercices.add(ex);
                    }
        } catch (SQLException myEx) { 
            System.out.println(myEx.getMessage()); 
        }
        
        
        
}

    @FXML
    private void add2Cart(ActionEvent event) {
    }

    @FXML
    private void add2Pack(ActionEvent event) {
    }

    @FXML
    private void go2Packs(MouseEvent event) throws IOException {
           // The stage is taken from the window of the clicked node, and its scene is replaced by
           // a new Scene built on the Packs view.
           Parent cat_section_parent = FXMLLoader.load(getClass().getResource("/views/Packs.fxml"));
        Scene cat_section_scene = new Scene(cat_section_parent);
        Stage stage = (Stage) ((Node) event.getSource()).getScene().getWindow();
        stage.setScene(cat_section_scene);
        stage.show();
    }

    @FXML
    private void go2Diets(MouseEvent event) throws IOException {
        Parent cat_section_parent = FXMLLoader.load(getClass().getResource("/views/Diets.fxml"));
        Scene cat_section_scene = new Scene(cat_section_parent);
        Stage stage = (Stage) ((Node) event.getSource()).getScene().getWindow();
        stage.setScene(cat_section_scene);
        stage.show();
    }
    private void rateEx(MouseEvent event){
        // Sends the rating control's value through ServiceExercices.updateExRate in a fresh
        // Exercices whose other fields keep their defaults.
        ServiceExercices se = new ServiceExercices();
        Exercices E = new Exercices();
        E.setRate(rating.getRating());
        se.updateExRate(E);
    }

    @FXML
    private void click(MouseEvent event) throws IOException {
        // Same scene swap as go2Packs, loading the ChosenEx view instead.
        Parent cat_section_parent = FXMLLoader.load(getClass().getResource("/views/ChosenEx.fxml"));
        Scene cat_section_scene = new Scene(cat_section_parent);
        Stage stage = (Stage) ((Node) event.getSource()).getScene().getWindow();
        stage.setScene(cat_section_scene);
        stage.show();
    }

     @FXML
    private void addRemoveLike(MouseEvent event) {
    }

    @FXML
    private void addComm(MouseEvent event) {
    }

    @FXML
    private void showDashbord(MouseEvent event) {
    }

    @FXML
    private void eventsView(MouseEvent event) {
    }

    @FXML
    private void cours(MouseEvent event) {
    }

    @FXML
    private void deconnecter(MouseEvent event) {
    }
}
