/*
 * A serializable group of picked images that PickImagesActivity passes to ImagesGridFragment in a
 * Bundle; it tracks the newest image update time and sorts newest first.
 */
package com.vallenix.android.pickimage;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import unnamed.CollectionUtils;

class Album implements Serializable, Comparable<Album> {
    private List<Image> images;
    private String name;
    /**
     * Largest getUpdateTime seen by addImage; setImages does not touch it, so it stays 0 for a new
     * album filled only through setImages.
     */
    private long updateTime;

    public Album() {
        this.images = new LinkedList();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void addImage(Image image) {
        if (this.images == null) {
            this.images = new LinkedList();
        }
        this.images.add(image);
        if (image.getUpdateTime() > this.updateTime) {
            this.updateTime = image.getUpdateTime();
        }
    }

    /**
     * Path of the first image, or null when CollectionUtils.isEmpty reports the list as empty.
     */
    public String getCover() {
        if (CollectionUtils.isEmpty(this.images)) {
            return null;
        }
        return this.images.get(0).getPath();
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    @Override
    public int compareTo(@NonNull Album album) {
        // The arguments are swapped so newer albums sort first: update times 200 and 100 give
        // compare(100, 200) = -1, which places the 200 album ahead.
        return Long.compare(album.getUpdateTime(), getUpdateTime());
    }
}
