/*
 * Pairs a code with a name and moves them through a Parcel, writing and reading code first and
 * then name.
 */
package com.prireria.fannex.timeout.entity.appstart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Both fields are set only from JSON or a parcel. This class has no other constructor.
 */
public class Checkin implements Parcelable {
    /**
     * Both fields are final, so neither can change after the object is built.
     */
    private final String code;
    private final String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep the order code, then name, to match the Parcel constructor.
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    protected Checkin(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<Checkin> CREATOR = new Parcelable.Creator<Checkin>() {
        @Override
        public Checkin createFromParcel(Parcel source) {
            return new Checkin(source);
        }

        @Override
        public Checkin[] newArray(int size) {
            return new Checkin[size];
        }
    };

}
