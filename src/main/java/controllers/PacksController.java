/*
 * Shows every stored package as a card in a three-column grid and mirrors one chosen package in a
 * large detail card. initialize reads the package rows through getData and fills the detail card
 * with the first pack. It then loads one APack.fxml card per pack and hands each card controller
 * the same click listener, which routes back into setChosenPk. The packs list and that listener
 * are the state shared between loading and clicking. The mouse handlers go2Works and go2Diets
 * replace the window's scene with the workouts or diets views.
 */
package controllers;

import entities.Packages;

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

import bramero.MyPListener;

import utils.DbConnexion;

public class PacksController implements Initializable {

    @FXML
    private AnchorPane scene1;
    @FXML
    private Label PkNameLabel;
    @FXML
    private Label PkPriceLabel;
    @FXML
    private ImageView PkImg;
    @FXML
    private Label PkDurationLabel;
    @FXML
    private Text PkText;
    @FXML
    private Button Openbtn;
    @FXML
    private Button toCartBtn;
    @FXML
    private HBox Wbox;
    @FXML
    private VBox Pbox;
    @FXML
    private HBox Dbox;
    @FXML
    private ScrollPane scroll;
    @FXML
    private GridPane grid;
    /**
     * Filled once in initialize from getData. Its order is the row order of the query, which
     * decides both the first pack shown and each card's grid position.
     */
    private List<Packages> packs=new ArrayList<>();

    @FXML
    private VBox chosenPkCard;
    /**
     * Stays null when the table has no rows. In that case the card loop in initialize runs zero
     * times, so no card ever receives a null listener.
     */
    private MyPListener myPListener;
    @FXML
    private Text iconUserDef;
    @FXML
    private HBox dashbord;
    @FXML
    private HBox eventsInEventView;
    @FXML
    private HBox cours;
    /**
     * Reads every row of the package table but maps only name, detail, picture and price. On an
     * SQLException the message is printed and the rows read so far are returned, so the result may
     * be empty but is never null.
     */
    private List<Packages> getData(){
        List<Packages> packs = new ArrayList<>();
        Packages P;
        // Only the Statement is closed by try-with-resources, which also closes its ResultSet; the
        // connection obtained from DbConnexion is left open.
        try (Statement st= DbConnexion.getInstance().getConnection().createStatement()) {
            String query="SELECT * FROM package" ;
            ResultSet rs=st.executeQuery(query);
            while(rs.next()){
                P = new Packages();
                P.setName(rs.getString("name"));
                P.setDetail(rs.getString("detail"));
                P.setImage(rs.getString("picture"));
                P.setPrice(rs.getFloat("price"));
                packs.add(P);
            }
        } catch (SQLException e) {
            System.out.println(e.getMessage());
        }
        return packs;
    }

    private void setChosenPk(Packages p){
        PkNameLabel.setText(p.getName());
        // The price is shown with a TD suffix and no formatting, e.g. a stored price of 49.5 is
        // shown as 49.5TD.
        PkPriceLabel.setText(p.getPrice()+"TD");
        PkText.setText(p.getDetail());
        chosenPkCard.setStyle("-fx-background-color: #0073CF;    -fx-background-radius: 30;");
        // The picture column is opened as a file system path, not as a classpath resource. If the
        // file cannot be opened, the error is logged and the previous image stays, while the
        // labels above are already updated.
        try (FileInputStream in = new FileInputStream(p.getImage())) {
            Image image = new Image(in);
            PkImg.setImage(image);
            PkImg.setPreserveRatio(true);
        } catch (IOException e) {
            Logger.getLogger(PacksController.class.getName()).log(Level.SEVERE, null, e);
        }
    }
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // A new controller is built for each loaded view, so this list starts empty and receives
        // the rows once.
        packs.addAll(getData());
        if(packs.size()>0){

            //dans le cas où la liste des packs est non vide on affiche le premier pack dans la carte choisie
            setChosenPk(packs.get(0));

            //intégration de l"interfaceCallBack instanciée pour définir la méthode onClick...
            //qui permettra d"appliquer une action sur chaque carte pack de la gridView
            myPListener= new MyPListener() {
                @Override
                public void onClickListener(Packages p) {
                    // Whatever pack is passed in replaces the name, price, detail and picture
                    // shown in the detail card.
                    setChosenPk(p);
                }
            };
        }
        // Cards are placed row by row from row 1, three per row. For five packs the loop places
        // them at (0,1), (1,1) and (2,1); column then reaches 3 and wraps, giving (0,2) and (1,2).
        // Row 0 is never used by this loop.
        int column=0;
        int row=1;
        try {
            for(int i=0;i<packs.size();i++){
                //FXMLLoader is used to load the pack layout
                FXMLLoader fxmlLoader=new FXMLLoader();
                fxmlLoader.setLocation(getClass().getResource("/views/APack.fxml"));
                // A fresh FXMLLoader per card gives each card its own node tree and its own
                // APackController, which is read only after load().
                AnchorPane anchorPane=fxmlLoader.load();
                APackController itemController=fxmlLoader.getController();
                itemController.setData(packs.get(i),myPListener);
                // The wrap check runs before the card is placed, so column index 3 is never used.
                if(column==3){
                    column=0;
                    ++row;
                }
                //ajout de la carte à la gridView
                grid.add(anchorPane,column++,row);
                // These size hints are set on every pass but have the same effect each time. The
                // grid takes its computed size and its maximum is held to its preferred size, so
                // it grows with the cards instead of stretching to fill its parent.
                grid.setMinWidth(Region.USE_COMPUTED_SIZE);
                grid.setPrefWidth(Region.USE_COMPUTED_SIZE);
                grid.setMaxWidth(Region.USE_PREF_SIZE);
                grid.setMinHeight(Region.USE_COMPUTED_SIZE);
                grid.setPrefHeight(Region.USE_COMPUTED_SIZE);
                grid.setMaxHeight(Region.USE_PREF_SIZE);
                GridPane.setMargin(anchorPane,new Insets(10));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    @FXML
    private void OpenPk(ActionEvent event) {
    }


    @FXML
    private void add2Cart(ActionEvent event) {
    }


    @FXML
    private void go2Works(MouseEvent event) throws IOException {
        Parent cat_section_parent = FXMLLoader.load(getClass().getResource("/views/Workouts.fxml"));
        Scene cat_section_scene = new Scene(cat_section_parent);
        // The event source must be a Node inside a shown window. The same Stage is reused and only
        // its scene is replaced.
        Stage stage =(Stage)((Node) event.getSource()).getScene().getWindow();
        stage.setScene(cat_section_scene);
        stage.show();
    }

    @FXML
    private void go2Diets(MouseEvent event) throws IOException {
        // Same scene swap as go2Works, here targeting the diets view; a loading failure propagates
        // as IOException.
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
