/*
 * Carries a frame's id and image URL, and flattens them to an Android Parcel and back. The only
 * constructor reads from a Parcel, so instances in this code come from CREATOR. writeToParcel and
 * that constructor must keep the same order: id, then URL.
 */
package com.prireria.fannex.timeout.entity.fanpics;

import android.os.Parcel;
import android.os.Parcelable;

public class Frame implements Parcelable {

    private final Integer id;

    private final String frameImageUrl;

    public Integer getId() {
        return id;
    }

    public String getFrameImageUrl() {
        return frameImageUrl;
    }

    /* *********************************************
     *               Parcelable Stuff              *
     *                                             *
     * *********************************************/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the boxed Integer, so a null id is written and read back as null.
        dest.writeValue(this.id);
        dest.writeString(this.frameImageUrl);
    }

    protected Frame(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        frameImageUrl = in.readString();
    }

    public static final Parcelable.Creator<Frame> CREATOR = new Parcelable.Creator<Frame>() {
        @Override
        public Frame createFromParcel(Parcel source) {
            return new Frame(source);
        }

        @Override
        public Frame[] newArray(int size) {
            return new Frame[size];
        }
    };
}
