/*
 * Generic CRUD contract for a type T with entries addressed by int ids.
 */
package services;

import java.util.List;

public interface Iservice<T> {
    public void insert(T t) ;
    public void delete(int id);
    public List<T> displayAll();
    public T displayById(int id);
    public boolean update(T t);
 
    
              
}
