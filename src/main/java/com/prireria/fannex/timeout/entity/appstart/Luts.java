/*
 * Pairs a colour string with an Integer time and moves both through a Parcel, colour first.
 * setTime returns the same object, so calls can be chained: setTime(5).getTime() gives 5.
 */
package com.prireria.fannex.timeout.entity.appstart;

import android.os.Parcel;
import android.os.Parcelable;

public class Luts implements Parcelable {
    private String color;
    private Integer time;

    public Luts(String color, Integer time) {
        this.color = color;
        this.time = time;
    }

    public String getColor() {
        return color;
    }

    public Integer getTime() {
        return time;
    }

    /**
     * Changes this instance in place rather than making a copy.
     */
    public Luts setTime(Integer time) {
        this.time = time;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.color);
        // writeValue keeps a null time as null instead of turning it into 0.
        dest.writeValue(this.time);
    }

    protected Luts(Parcel in) {
        this.color = in.readString();
        this.time = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<Luts> CREATOR = new Parcelable.Creator<Luts>() {
        @Override
        public Luts createFromParcel(Parcel source) {
            return new Luts(source);
        }

        @Override
        public Luts[] newArray(int size) {
            return new Luts[size];
        }
    };
}
