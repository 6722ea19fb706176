/*
 * Wraps the watch-live URL, which Gson reads from the JSON key "watchLiveUrl" into liveUrl, and
 * passes it between components as a one-string Parcelable.
 */
package com.prireria.fannex.timeout.entity.appstart.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GDY020 implements Parcelable {

    @SerializedName(value = "watchLiveUrl")
    private String liveUrl;

    public GDY020(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null URL is written as a null string and comes back as null in the Parcel constructor.
        dest.writeString(this.liveUrl);
    }

    protected GDY020(Parcel in) {
        this.liveUrl = in.readString();
    }

    public static final Parcelable.Creator<GDY020> CREATOR = new Parcelable.Creator<GDY020>() {
        @Override
        public GDY020 createFromParcel(Parcel source) {
            return new GDY020(source);
        }

        @Override
        public GDY020[] newArray(int size) {
            return new GDY020[size];
        }
    };
}
