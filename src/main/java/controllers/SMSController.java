/*
 * Backs an SMS form made of a phone field and a message area, and lets the user return to the
 * exercise front view by swapping the current window's scene.
 */
package controllers;

import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

public class SMSController implements Initializable {

    @FXML
    private TextArea tf_msg;
    @FXML
    private TextField tf_phone;
    @FXML
    private Button SMSsend;
    @FXML
    private Button Backbtn;

    /**
     * Initializes the controller class.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        
    }    

    @FXML
    private void sendSMS(ActionEvent event) {
        
    }

    @FXML
    private void goBack(ActionEvent event) throws IOException {
        // The event source must be a Node inside a shown window. The same Stage is kept and only
        // its scene is replaced; a load failure surfaces as IOException.
        Parent cat_section_parent = FXMLLoader.load(getClass().getResource("/views/frontviewExercices.fxml"));
        Scene cat_section_scene = new Scene(cat_section_parent);
        Stage stage =(Stage)((Node) event.getSource()).getScene().getWindow();
        stage.setScene(cat_section_scene);
        stage.show();
    }
    
}
