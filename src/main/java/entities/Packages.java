package entities;

/**
 * A pack of table package; image holds the path of its picture.
 */
public class Packages {
    /**
     * Filled when read; updates and deletes match by name, not by this id.
     */
    private int pkg_id;
    private String name;
    private String detail;
    /**
     * A file path; the cards turn it into a file URI.
     */
    private String image;
    /**
     * Shown on cards with TD, so 25 reads "25.0TD".
     */
    private float price;

    public int getPkg_id() {
        return pkg_id;
    }

    public void setPkg_id(int pkg_id) {
        this.pkg_id = pkg_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * The picture's path as the admin table's image column shows it.
     */
    public String getImageShow() {
        return image;
    }
}
