package com.vallenix.android.pickimage;

/**
 * An image the picker and the viewer pages show: a file path or a URL.
 */
public class Image {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
