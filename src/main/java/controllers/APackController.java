package controllers;

import entities.Packages;

import java.io.File;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;

import bramero.MyPListener;

/**
 * Controller of one pack card (APack.fxml). A click on the card hands its pack to the listener.
 */
public class APackController {

    @FXML
    private Label nameLabel;
    @FXML
    private ImageView img;
    private Packages p;
    private MyPListener myPListener;

    /**
     * Must run after FXML injection, since it writes to nameLabel and img, and before any click,
     * which needs p and the listener.
     */
    public void setData(Packages p, MyPListener myPListener) {
        this.p = p;
        this.myPListener = myPListener;
        nameLabel.setText(p.getName());
        // The stored image is a file path, turned into a file URI for Image; a relative path
        // resolves against the working directory.
        img.setImage(new Image(new File(p.getImage()).toURI().toString()));
    }

    @FXML
    private void click(MouseEvent event) {
        myPListener.onClickListener(p);
    }
}
