/*
 * Plain holder of one exercise's fields, with a getter and a setter for each. Screens fill and
 * read it, and ServiceExercices.updateExRate writes its rate to the row with the same name, so the
 * name acts as its key in that write.
 */
package entities;

/**
 * An exercise of table exercices, as the cards and the detail card show it.
 */
public class Exercices {
    private String name;
    private int duration;
    private float price;
    private String label;
    private String image;
    /**
     * A double, bound as a DOUBLE parameter by updateExRate; the tests insert 0 and expect 4.5
     * back.
     */
    private double rate;
    private String level;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
