/*
 * Carries one venue map URL and passes it through an Android Parcel as a single string; the only
 * constructor reads from a Parcel, and CREATOR uses it to rebuild instances.
 */
package com.prireria.fannex.timeout.entity.map;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Venue Map Data class.
 */
public class VenueMap implements Parcelable {

    private final String venueMapUrl;

    public String getVenueMapUrl() {
        return venueMapUrl;
    }

    /* *********************************************
     *               Parcelable Stuff              *
     *                                             *
     * *********************************************/


    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString keeps null, so a missing URL reads back as null; any new field must be
        // written here and read in the constructor in the same order.
        dest.writeString(this.venueMapUrl);
    }

    protected VenueMap(Parcel in) {
        this.venueMapUrl = in.readString();
    }

    public static final Parcelable.Creator<VenueMap> CREATOR = new Parcelable.Creator<VenueMap>() {
        @Override
        public VenueMap createFromParcel(Parcel source) {
            return new VenueMap(source);
        }

        @Override
        public VenueMap[] newArray(int size) {
            return new VenueMap[size];
        }
    };
}
