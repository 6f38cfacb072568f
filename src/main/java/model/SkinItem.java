package model;

/**
 * One card of a skin tool list: a drawable and its name.
 */
public class SkinItem {

    private int image;
    private String name;

    public SkinItem(int image, String name) {
        this.image = image;
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
