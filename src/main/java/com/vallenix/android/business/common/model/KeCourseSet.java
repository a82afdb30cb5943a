/*
 * Holds a course set's id, prefix and name, carries them across a Parcel, and takes its identity
 * from the id alone. Unlike CourseSet it has no multi-quiz flag, so its Parcel layout is just
 * three fields: id, prefix, name.
 */
package com.vallenix.android.business.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

/**
 * 课程体系
 */
public class KeCourseSet extends BaseData implements Parcelable {
    private int id;
    private String prefix;
    private String name;
    
    @Override
    public boolean equals(Object obj) {
        // Null and non-KeCourseSet objects are never equal, so a CourseSet with the same id is
        // still unequal because it is a different class.
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof KeCourseSet)) {
            return false;
        }
        return id == ((KeCourseSet) obj).getId();
    }

    @Override
    public int hashCode() {
        return id;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(prefix);
        dest.writeString(name);
    }
    
    public static final Parcelable.Creator<KeCourseSet> CREATOR = new Parcelable.Creator<KeCourseSet>() {

        @Override
        public KeCourseSet createFromParcel(Parcel source) {
            return new KeCourseSet(source);
        }

        @Override
        public KeCourseSet[] newArray(int size) {
            return new KeCourseSet[size];
        }
    };

    /**
     * This is the only declared constructor, so instances are built from a Parcel, and its reads
     * must follow the order writeToParcel uses.
     */
    public KeCourseSet(Parcel source) {
        id = source.readInt();
        prefix = source.readString();
        name = source.readString();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }
}
