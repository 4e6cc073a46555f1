/*
 * Single-method callback interface that hands a Packages object to its implementer.
 */
package bramero;

import entities.Packages;

public interface MyPListener {
    
    public void onClickListener(Packages p);
}
