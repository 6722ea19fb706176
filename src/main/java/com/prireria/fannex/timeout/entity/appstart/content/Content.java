/*
 * Bundles four content sections into one Parcelable; by the constructor's parameter names they are
 * the text, the masthead, the watch-live link and the listen-live link. Each section is itself a
 * Parcelable, written and read as a nested parcelable in a fixed order, so the Parcel constructor
 * mirrors writeToParcel step for step.
 */
package com.prireria.fannex.timeout.entity.appstart.content;

import android.os.Parcel;
import android.os.Parcelable;

public class Content implements Parcelable {

    // Field names match the JSON keys
    private GDY013 GDY013;
    private GDY011 GDY011;
    private GDY020 GDY020;
    private GDY021 GDY021;

    /**
     * Stores the arguments as given; a null section is allowed and travels through the parcel as
     * null.
     */
    public Content(GDY013 contentText, GDY011 masthead, GDY020 watchLiveLink, GDY021 listenLiveLink) {
        this.GDY013 = contentText;
        this.GDY011 = masthead;
        this.GDY020 = watchLiveLink;
        this.GDY021 = listenLiveLink;
    }

    public GDY013 getGDY013() {
        return this.GDY013;
    }

    public GDY011 getGDY011() {
        return GDY011;
    }

    public GDY020 getGDY020() {
        return GDY020;
    }

    public GDY021 getGDY021() {
        return GDY021;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each section's class name before its data. The matching
        // readParcelable therefore needs a class loader that can find that class, which the
        // constructor below supplies for each type.
        dest.writeParcelable(this.GDY013, flags);
        dest.writeParcelable(this.GDY011, flags);
        dest.writeParcelable(this.GDY020, flags);
        dest.writeParcelable(this.GDY021, flags);
    }

    protected Content(Parcel in) {
        this.GDY013 = in.readParcelable(GDY013.class.getClassLoader());
        this.GDY011 = in.readParcelable(GDY011.class.getClassLoader());
        this.GDY020 = in.readParcelable(GDY020.class.getClassLoader());
        this.GDY021 = in.readParcelable(GDY021.class.getClassLoader());
    }

    public static final Parcelable.Creator<Content> CREATOR = new Parcelable.Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel source) {
            return new Content(source);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };
}
