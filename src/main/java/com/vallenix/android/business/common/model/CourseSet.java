/*
 * Models a course set as a Parcelable value whose identity is its integer id alone. Equality and
 * hashing both use only the id, so two instances with the same id but different names or prefixes
 * compare equal and collide in hash sets. The Parcel constructor reads the fields back in the
 * order writeToParcel writes them: id, prefix, name, then the multi-quiz flag.
 */
package com.vallenix.android.business.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class CourseSet extends BaseData implements Parcelable {

    public static final int ILLEGAL_COURSE_SET_ID = -1;
    public static final int XINGCE_COURSE_SET_ID = 1;
    public static final int SHENLUN_COURSE_SET_ID = 2;
    public static final int SYDW_COURSE_SET_ID = 100;

    private int id;
    private String prefix;
    private String name;
    
    private boolean multiQuiz;

    public CourseSet() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof CourseSet)) {
            return false;
        }
        return id == ((CourseSet) obj).getId();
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
        // The boolean is stored as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (multiQuiz ? 1 : 0));
    }
    
    public static final Parcelable.Creator<CourseSet> CREATOR = new Parcelable.Creator<CourseSet>() {

        @Override
        public CourseSet createFromParcel(Parcel source) {
            return new CourseSet(source);
        }

        @Override
        public CourseSet[] newArray(int size) {
            return new CourseSet[size];
        }
    };

    /**
     * Must stay in step with writeToParcel, since adding or reordering a field in only one of them
     * misreads every value after it.
     */
    public CourseSet(Parcel source) {
        id = source.readInt();
        prefix = source.readString();
        name = source.readString();
        
        multiQuiz = source.readByte() != 0;
    }
    
    /**
     * Returns the same value as getName, because there is no separate description field.
     */
    public String getDesc() {
        return name;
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
    
    public boolean isMultiQuiz() {
        return multiQuiz;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public void setName(String name) {
        this.name = name;
    }

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
}
