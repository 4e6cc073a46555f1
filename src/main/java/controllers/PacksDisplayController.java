/*
 * Manages package rows in a table. Form fields supply a name, a detail and an image path, and the
 * add, update and delete handlers pass a Packages built from those fields to ServicePackages.
 * After each change, DisplayPacks queries the service again and replaces the table's items, so the
 * table shows the service's list rather than local edits. The image chooser writes the chosen
 * file's absolute path into the image field and previews the picture. turnBack switches the window
 * to the exercise front view.
 */
package controllers;

import entities.Packages;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.stage.Stage;

import javax.swing.JFileChooser;

import services.ServicePackages;

public class PacksDisplayController implements Initializable {

    @FXML
    private TextField tf_Img;
    @FXML
    private Button btnAdd;
    @FXML
    private Button btnUpdate;
    @FXML
    private Button btnDel;
    @FXML
    private Button btnShow;
    @FXML
    private TextField tf_Detail;
    @FXML
    private TextField tf_Name;
    @FXML
    private TableView<Packages> tv;
    @FXML
    private TableColumn<Packages, Integer> tc_PkgId;
    @FXML
    private TableColumn<Packages, String> tc_Name;
    @FXML
    private TableColumn<Packages, String> tc_Img;
    @FXML
    private TableColumn<Packages, String> tc_Detail;
    @FXML
    private Button Return;
    @FXML
    private TextField tf_search;
    @FXML
    private Button btn_Search;
    @FXML
    private ImageView ImageView;
    public ObservableList<Packages> PkList = FXCollections.observableArrayList();

    /**
     * Initializes the controller class.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
         DisplayPacks();
    }

    private void DisplayPacks() {
        // A new service and a new observable list are made on each refresh, so the table never
        // shares a list with earlier calls.
        ServicePackages sp=new ServicePackages();
        ObservableList<Packages> vlist=FXCollections.observableArrayList(sp.getPkList());
    
        // The cell factories are set again on every refresh, which has no extra effect.
        // PropertyValueFactory finds each value through a getter or property method named after
        // the string, e.g. "pkg_id" maps to getPkg_id(); a column whose name matches nothing shows
        // empty cells. The image column reads imageShow, not the stored path.
        tc_PkgId.setCellValueFactory(new PropertyValueFactory<>("pkg_id"));
        tc_Name.setCellValueFactory(new PropertyValueFactory<>("name"));
        tc_Img.setCellValueFactory(new PropertyValueFactory<>("imageShow"));
        tc_Detail.setCellValueFactory(new PropertyValueFactory<>("detail"));
        tv.setItems(vlist);
    }

    @FXML
    private void addImageButton(ActionEvent event) {
        
        try {
            // Swing's JFileChooser is opened with no parent window, so the dialog is not tied to
            // the JavaFX stage.
            JFileChooser chooser = new JFileChooser();
            chooser.showOpenDialog(null);
            File f = chooser.getSelectedFile();
            // dialog cancelled: nothing selected
            if (f == null) {
                return;
            }
            // This absolute path is what AddPack stores as the image, and PacksController later
            // opens the same string with FileInputStream, so the file must stay at that path on
            // this machine.
            String fileName = f.getAbsolutePath();
            tf_Img.setText(fileName);
            
            // The stream is closed right after Image reads it. A file that cannot be opened is
            // logged below and leaves the preview unchanged, although the path field is already
            // set.
            try (FileInputStream in = new FileInputStream(fileName)) {
                Image image = new Image(in);
                ImageView.setImage(image);
                ImageView.setPreserveRatio(true);
            }
                
        } catch (IOException ex) {
            Logger.getLogger(PacksDisplayController.class.getName()).log(Level.SEVERE, null, ex);
        }
        
    }

    @FXML
    private void AddPack(ActionEvent event) {
         ServicePackages sp = new ServicePackages();
         Packages P= new Packages();
         String name=tf_Name.getText();
         String detail= tf_Detail.getText();
         // Field text is used as typed, including empty strings, and no price is set on this
         // Packages.
         String Img= tf_Img.getText();
         P.setName(name);
         P.setDetail(detail);
         P.setImage(Img);
         sp.addPacks(P);
         DisplayPacks();
        
    }

    @FXML
    private void UpdatePack(ActionEvent event) {
        
         ServicePackages sp = new ServicePackages();
         // Only name and detail are set here and the image field is not read, so how the target
         // row is matched is left to ServicePackages.updatePacks.
         Packages P= new Packages();
         String name=tf_Name.getText();
         String detail= tf_Detail.getText();
         P.setName(name);
         P.setDetail(detail);
         sp.updatePacks(P);
         DisplayPacks();
        
    }

    @FXML
    private void DeletePack(ActionEvent event) {
         ServicePackages sp = new ServicePackages();
         // Only the name is filled in, so deletePacks receives a Packages carrying nothing but the
         // name from the form.
         Packages P= new Packages();
         String name=tf_Name.getText();
         P.setName(name);
         sp.deletePacks(P);
         DisplayPacks();
    }

    @FXML
    private void ShowPack(ActionEvent event) {
         DisplayPacks();
    }

    @FXML
    private void turnBack(ActionEvent event) throws IOException {
        // Replaces the scene of the button's window with the exercise front view. An IOException
        // from loading propagates out of the handler.
        Parent cat_section_parent = FXMLLoader.load(getClass().getResource("/views/frontviewExercices.fxml"));
        Scene cat_section_scene = new Scene(cat_section_parent);
        Stage stage =(Stage)((Node) event.getSource()).getScene().getWindow();
        stage.setScene(cat_section_scene);
        stage.show();
    }

    @FXML
    private void searchPack(ActionEvent event) {
        
    }
    
}
