/*
 * Alert item that Gson can fill from JSON and that Android can pass between components as a
 * Parcelable. writeToParcel and the Parcel constructor must write and read the same seven values
 * in the same order, and equality depends only on the id.
 */
package com.prireria.fannex.timeout.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Alert implements Parcelable {
    private final Long id;
    private final String headline;
    private final String alertText;
    private final String imageLink;
    private final String imageWidth;
    private final String imageHeight;
    /**
     * Gson reads this field from the JSON key timestamp.
     */
    @SerializedName("timestamp")
    private final Date created;

    public Long getId() {
        return id;
    }

    public String getHeadline() {
        return headline;
    }

    public String getAlertText() {
        return alertText;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getImageWidth() {
        return imageWidth;
    }

    public String getImageHeight() {
        return imageHeight;
    }

    public Date getCreated() {
        return created;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.headline);
        dest.writeString(this.alertText);
        dest.writeString(this.imageLink);
        dest.writeString(this.imageWidth);
        dest.writeString(this.imageHeight);
        // A missing date is written as -1 milliseconds, which the reader turns back into null; a
        // Date whose getTime is exactly -1 would also come back as null.
        dest.writeLong(created != null ? created.getTime() : -1);
    }

    /**
     * The only constructor; it reads fields in the order writeToParcel wrote them, and any
     * mismatch would shift every later value.
     */
    protected Alert(final Parcel in) {
        this.id = in.readLong();
        this.headline = in.readString();
        this.alertText = in.readString();
        this.imageLink = in.readString();
        this.imageWidth = in.readString();
        this.imageHeight = in.readString();

        final long tmpDate = in.readLong();
        this.created = tmpDate == -1 ? null : new Date(tmpDate);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final Alert alert = (Alert) o;

        // Two alerts with the same id are equal even if their text or images differ.
        return id != null ? id.equals(alert.id) : alert.id == null;
    }

    @Override
    public int hashCode() {
        // XORs the high 32 bits of the id into the low ones, so id 5 hashes to 5, and equal ids
        // always give equal hashes.
        return (int) (id ^ (id >>> 32));
    }

    /**
     * Android uses this creator to rebuild Alerts, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<Alert> CREATOR = new Parcelable.Creator<Alert>() {
        @Override
        public Alert createFromParcel(final Parcel source) {
            return new Alert(source);
        }

        @Override
        public Alert[] newArray(final int size) {
            return new Alert[size];
        }
    };
}
