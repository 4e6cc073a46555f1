/*
 * Single-method callback interface that hands a Diets object to its implementer.
 */
package bramero;

import entities.Diets;

public interface MyDListener {
    
    public void onClickListener(Diets d);
}
