/*
 * Parcelable check-in section with an id, a name and two flags. The fields are final and are set
 * only from a Parcel, so writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.prireria.fannex.timeout.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Check-in section. Special sections are the suites.
 */
public class Section implements Parcelable {
    private final String id;
    private final String name;
    private final boolean hasSeats;
    private final boolean specialSection;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isHasSeats() {
        return hasSeats;
    }

    public boolean isSpecialSection() {
        return specialSection;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // Each boolean is written as one byte, 1 for true and 0 for false. The constructor reads
        // any non-zero byte as true.
        dest.writeByte(this.hasSeats ? (byte) 1 : (byte) 0);
        dest.writeByte(this.specialSection ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads id, name, hasSeats and specialSection in the exact order writeToParcel wrote them;
     * reordering either side shifts every later field.
     */
    protected Section(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.hasSeats = in.readByte() != 0;
        this.specialSection = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Section> CREATOR = new Parcelable.Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel source) {
            return new Section(source);
        }

        @Override
        public Section[] newArray(int size) {
            return new Section[size];
        }
    };
}
