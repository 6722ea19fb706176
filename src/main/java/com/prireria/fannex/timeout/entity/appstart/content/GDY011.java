/*
 * Wraps a single masthead string that Gson reads from the JSON key "5050Masthead" and that passes
 * between components as a one-string Parcelable.
 */
package com.prireria.fannex.timeout.entity.appstart.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GDY011 implements Parcelable {

    /**
     * The key begins with a digit, which a Java field name cannot, so the annotation maps it onto
     * masthead.
     */
    @SerializedName(value = "5050Masthead")
    private String masthead;

    public GDY011(String masthead) {
        this.masthead = masthead;
    }

    public String getMasthead() {
        return masthead;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.masthead);
    }

    protected GDY011(Parcel in) {
        this.masthead = in.readString();
    }

    public static final Parcelable.Creator<GDY011> CREATOR = new Parcelable.Creator<GDY011>() {
        @Override
        public GDY011 createFromParcel(Parcel source) {
            return new GDY011(source);
        }

        @Override
        public GDY011[] newArray(int size) {
            return new GDY011[size];
        }
    };
}
