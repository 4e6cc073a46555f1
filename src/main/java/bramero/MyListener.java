/*
 * Single-method callback taking an Exercices; WorkoutsController implements it so a tile click
 * refills its detail card.
 */
package bramero;

import entities.Exercices;

public interface MyListener {
    
    public void onClickListener(Exercices ex);
}
