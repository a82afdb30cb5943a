/*
 * Carries an image file path together with two rectangles, an origin rect and a clip rect, across
 * Android Parcel boundaries. CREATOR rebuilds each instance through the Parcel constructor, which
 * hands off to readFromParcel.
 */
package com.vallenix.android.image.crop;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class CropData implements Parcelable {
    public String filePath;
    public Rect originRect;
    public Rect clipRect;

    public CropData(String filePath, Rect originRect, Rect clipRect) {
        this.filePath = filePath;
        this.originRect = originRect;
        this.clipRect = clipRect;
    }

    /**
     * Leaves all three fields null until they are assigned or filled by readFromParcel.
     */
    public CropData() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them: string, then origin, then
     * clip. Reordering either side would swap the two Rects or misread the parcel.
     */
    public void readFromParcel(Parcel source) {
        filePath = source.readString();
        originRect = (Rect) source.readParcelable(Rect.class.getClassLoader());
        clipRect = (Rect) source.readParcelable(Rect.class.getClassLoader());
    }

    public CropData(final Parcel source) {
        this.readFromParcel(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flag) {
        dest.writeString(this.filePath);
        dest.writeParcelable(this.originRect, flag);
        dest.writeParcelable(this.clipRect, flag);
    }

    public static final Parcelable.Creator<CropData> CREATOR = new Parcelable.Creator<CropData>() {
        public CropData createFromParcel(final Parcel source) {
            return new CropData(source);
        }

        public CropData[] newArray(final int size) {
            return new CropData[size];
        }
    };
}
