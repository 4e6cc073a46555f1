/*
 * Single-method callback interface that hands an Exercices object to its implementer.
 */
package bramero;

import entities.Exercices;

public interface MyAccessListener {
    
    public void onClickListener(Exercices ex);
}
