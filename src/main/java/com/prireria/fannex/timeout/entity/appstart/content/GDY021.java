/*
 * Has the same shape as GDY020 but carries the listen-live URL, which Gson fills into liveUrl from
 * the JSON key "listenLiveUrl". It is passed between components as a one-string Parcelable.
 */
package com.prireria.fannex.timeout.entity.appstart.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GDY021 implements Parcelable {

    @SerializedName(value = "listenLiveUrl")
    private String liveUrl;

    public GDY021(String liveUrl) {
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
        // The parcel holds only this one string, so the Parcel constructor reads back exactly one
        // string, null included.
        dest.writeString(this.liveUrl);
    }

    protected GDY021(Parcel in) {
        this.liveUrl = in.readString();
    }

    public static final Parcelable.Creator<GDY021> CREATOR = new Parcelable.Creator<GDY021>() {
        @Override
        public GDY021 createFromParcel(Parcel source) {
            return new GDY021(source);
        }

        @Override
        public GDY021[] newArray(int size) {
            return new GDY021[size];
        }
    };
}
