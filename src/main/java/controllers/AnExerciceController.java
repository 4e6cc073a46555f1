package controllers;

import entities.Exercices;

import java.io.File;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;

import bramero.MyListener;

/**
 * Controller of one exercise card (AnExercice.fxml). A click on the card hands its exercise to the
 * listener.
 */
public class AnExerciceController {

    @FXML
    private Label nameLabel;
    @FXML
    private ImageView img;
    private Exercices ex;
    private MyListener myListener;

    /**
     * Must run after FXML injection, since it writes to nameLabel and img, and before any click,
     * which needs ex and the listener.
     */
    public void setData(Exercices ex, MyListener myListener) {
        this.ex = ex;
        this.myListener = myListener;
        nameLabel.setText(ex.getName());
        // The stored image is a file path, turned into a file URI; a relative path resolves
        // against the working directory.
        img.setImage(new Image(new File(ex.getImage()).toURI().toString()));
    }

    @FXML
    private void click(MouseEvent event) {
        myListener.onClickListener(ex);
    }
}
