package com.velmero.saas.Models;

/**
 * One module of the home grid: its name and its image resource.
 */
public class MainBean {
    private String name;
    private int image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
