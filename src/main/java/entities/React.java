/*
 * Data holder pairing an exercise id with a client id; its package-private constructor allows
 * creation only inside the entities package.
 */
package entities;

public class React {
    private int Ex_id;
    private int idClient;
React(){}
    public int getEx_id() {
        return Ex_id;
    }

    public void setEx_id(int Ex_id) {
        this.Ex_id = Ex_id;
    }

    public int getIdClient() {
        return idClient;
    }

    public void setIdClient(int idClient) {
        this.idClient = idClient;
    }
    
    
}
