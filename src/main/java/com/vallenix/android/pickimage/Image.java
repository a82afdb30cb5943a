package com.vallenix.android.pickimage;

import java.io.Serializable;

/**
 * An image the picker and the viewer pages show: a file path or a URL. Two images with the same
 * path are the same image.
 */
public class Image implements Serializable {
    private String path;
    private int id;
    /** 1-based position in a selection. */
    private int index;
    private long updateTime;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Image && java.util.Objects.equals(path, ((Image) other).path);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(path);
    }
}
