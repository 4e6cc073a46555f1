package entities;

/**
 * A diet; only named as a type by MyDListener, the diets screen has no data yet.
 */
public class Diets {
}
