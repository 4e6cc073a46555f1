/*
 * Lists the exercises of category 1 as cards in a three-column grid and shows one chosen exercise
 * in a detail card whose colour follows its level. initialize reads the rows through getData and
 * fills the detail card with the first exercise. It then loads one AnExercice.fxml card per
 * exercise and gives each card controller a shared MyListener that calls setChosenEx. The
 * exercices list and myListener are filled in that order and then read by the grid loop. The mouse
 * handlers go2Packs and go2Diets replace the window's scene with the packs or diets views.
 */
package controllers;

import entities.Exercices;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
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

import bramero.MyAccessListener;
import bramero.MyListener;

import utils.DbConnexion;

public class WTrainController implements Initializable {

    @FXML
    private AnchorPane scene1;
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
    private Rating rating;
    @FXML
    private Label ExDurationLabel;
    @FXML
    private Label ExReqLabel;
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
    private ScrollPane scroll;
    @FXML
    private GridPane grid;
    private Exercices ex;
    /**
     * Filled once in initialize. The query order sets which exercise is shown first and where each
     * card lands in the grid.
     */
    private List<Exercices> exercices=new ArrayList<>();
    private MyAccessListener myAccessListener;
    /**
     * Created only when at least one exercise was read. With no rows it stays null and no cards
     * are built, so no card receives it.
     */
    private MyListener myListener;
    @FXML
    private Text iconUserDef;
    @FXML
    private HBox dashbord;
    @FXML
    private HBox eventsInEventView;
    @FXML
    private HBox cours;
    

    //fonction qui permet de récupérer les données dela BD(on  va juste sélectionner les champs dont on va utiliser dans cette page) et les affecter à une List<Exercice> exercices
    private List<Exercices> getData(){
        List<Exercices> exercices = new ArrayList<>();
        Exercices E;
        try (Statement st= DbConnexion.getInstance().getConnection().createStatement()) {
            // The Cat_id = 1 filter limits this screen to a single category; rows of other
            // categories are never read here.
            String query="SELECT * FROM exercices WHERE Cat_id = 1" ;
            ResultSet rs=st.executeQuery(query);
            while(rs.next()){
                E = new Exercices();
                E.setName(rs.getString("name"));
                E.setDuration(rs.getInt("duration"));
                E.setPrice(rs.getFloat("price"));
                E.setLabel(rs.getString("label"));
                E.setImage(rs.getString("image"));
                E.setRate(rs.getFloat("rate"));
                E.setLevel(rs.getString("level"));
                exercices.add(E);
            }
        } catch (SQLException e) {
            // On an SQLException reading stops, the message is printed, and the rows gathered so
            // far are returned, possibly none; the result is never null.
            System.out.println(e.getMessage());
        }
        return exercices;
    }
     private void setChosenEx(Exercices ex,MyAccessListener myAccessListener){
          //cette fonction applique l'action de remplir l'exercice sélectionnée dans sa 1er à l'exercice choisie après avoir appuié dessus
        ExNameLabel.setText(ex.getName());
        // A price of exactly 0 shows FREE; any other value gets a TD suffix, e.g. 15.5 shows as
        // 15.5TD.
        if(ex.getPrice()==0){
            ExPriceLabel.setText("FREE");
        }
        else ExPriceLabel.setText(ex.getPrice()+"TD");
        // Duration is shown as a raw count with a sec suffix, e.g. 45 becomes 45sec.
        ExDurationLabel.setText(ex.getDuration()+"sec"); 
        ExReqLabel.setText(ex.getLabel());  
        // The level must not be null here, since equalsIgnoreCase is called on it. Matching
        // ignores case, so beginner and BEGINNER both give the green card. A level outside the
        // three known values leaves the level label and card colour from the previous selection.
        if(ex.getLevel().equalsIgnoreCase("Beginner")){
            ExLevelLabel.setText(ex.getLevel());
            chosenExCard.setStyle("-fx-background-color: #3cd070;    -fx-background-radius: 30;");
        }
        else if(ex.getLevel().equalsIgnoreCase("Intermediate")){
            ExLevelLabel.setText(ex.getLevel());
            chosenExCard.setStyle("-fx-background-color: #FFA500;    -fx-background-radius: 30;");
        }
        else if(ex.getLevel().equalsIgnoreCase("Professional")){
            ExLevelLabel.setText(ex.getLevel());
            chosenExCard.setStyle("-fx-background-color: #dc143c;    -fx-background-radius: 30;");
        }
        
        // The image column is opened as a file path. If it cannot be read, the error is logged,
        // the previous picture stays, and the labels set above remain.
        try (FileInputStream in = new FileInputStream(ex.getImage())) {
            Image image = new Image(in);
            ExImg.setImage(image);
            ExImg.setPreserveRatio(true);
        } catch (IOException ex1) {
            Logger.getLogger(WorkoutsController.class.getName()).log(Level.SEVERE, null, ex1);
        }
       
    }
    /**
     * Initializes the controller class.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
         // Data is loaded before any card is built, so the first detail view and the grid loop
         // read the same list.
         exercices.addAll(getData());
         if(exercices.size()>0){

            //dans le cas où la liste des exercices est non vide on va affecter la première exercice à une CategoryCard
            setChosenEx(exercices.get(0),myAccessListener);

            //intégration de l"interfaceCallBack instanciée pour définir la méthode onClick...
            //qui permettra d"appliquer une action sur chaque carte exercice de la gridView
            myListener= new MyListener() {
                @Override
                public void onClickListener(Exercices ex) {
                    // Whatever exercise is passed in replaces the content of the detail card.
                    setChosenEx(ex,myAccessListener);
                }
            };
        }
        // Cards fill rows of three starting at row 1. Seven exercises land at columns 0, 1 and 2
        // of row 1, then 0, 1 and 2 of row 2, then column 0 of row 3.
        int column=0;
        int row=1;
        try {
            for(int i=0;i<exercices.size();i++){
                //FXMLLoader is used to load the ExerciceLayout
                FXMLLoader fxmlLoader=new FXMLLoader();
                fxmlLoader.setLocation(getClass().getResource("/views/AnExercice.fxml"));
                // A fresh loader per card gives each card its own node tree and its own
                // AnExerciceController, read only after load().
                AnchorPane anchorPane=fxmlLoader.load();
                AnExerciceController itemController=fxmlLoader.getController();
                itemController.setData(exercices.get(i),myListener);
                // The wrap check runs before placing the card, so column index 3 is never used.
                if(column==3){
                    column=0;
                    ++row;
                }
                //ajout de la carte à la gridView
                grid.add(anchorPane,column++,row);
                // These size hints repeat on each pass with the same result: the grid takes its
                // computed size, capped at its preferred size, so it grows with its cards instead
                // of filling its parent.
                grid.setMinWidth(Region.USE_COMPUTED_SIZE);
                grid.setPrefWidth(Region.USE_COMPUTED_SIZE);
                grid.setMaxWidth(Region.USE_PREF_SIZE);
                grid.setMinHeight(Region.USE_COMPUTED_SIZE);
                grid.setPrefHeight(Region.USE_COMPUTED_SIZE);
                grid.setMaxHeight(Region.USE_PREF_SIZE);
                GridPane.setMargin(anchorPane,new Insets(10));
            }
        } catch (IOException e) {
            // A failing card load ends the loop. Cards already placed stay and the rest are
            // skipped, with only a stack trace printed.
            e.printStackTrace();
        }
    }    

    @FXML
    private void click(MouseEvent event) {
    }


    @FXML
    private void add2Cart(ActionEvent event) {
    }


    @FXML
    private void add2Pack(ActionEvent event) {
    }


    @FXML
    private void go2Packs(MouseEvent event) throws IOException {
        Parent cat_section_parent = FXMLLoader.load(getClass().getResource("/views/Packs.fxml"));
        Scene cat_section_scene = new Scene(cat_section_parent);
        // The clicked node's window is reused and only its scene is swapped, so the event source
        // must be a Node.
        Stage stage =(Stage)((Node) event.getSource()).getScene().getWindow();
        stage.setScene(cat_section_scene);
        stage.show();
    }

    @FXML
    private void go2Diets(MouseEvent event) throws IOException {
        // Same swap as go2Packs, here to the diets view; load errors propagate as IOException.
        Parent cat_section_parent = FXMLLoader.load(getClass().getResource("/views/Diets.fxml"));
        Scene cat_section_scene = new Scene(cat_section_parent);
        Stage stage =(Stage)((Node) event.getSource()).getScene().getWindow();
        stage.setScene(cat_section_scene);
        stage.show();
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
