package com.prireria.fannex.timeout.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Deal item filled by Gson, with the JSON key timestamp mapped to created, and passed as a
 * Parcelable whose write and read sides must handle the same seven values in the same order.
 * Unlike Alert and Note, it keeps its image sizes as Integers.
 */
public class Deal implements Parcelable {
    private final Long id;
    private final String headline;
    private final String dealText;
    private final String imageLink;
    private final Integer imageWidth;
    private final Integer imageHeight;
    @SerializedName("timestamp")
    private final Date created;

    public Long getId() {
        return id;
    }

    public String getHeadline() {
        return headline;
    }

    public String getDealText() {
        return dealText;
    }

    public String getImageLink() {
        return imageLink;
    }

    public Integer getImageWidth() {
        return imageWidth;
    }

    public Integer getImageHeight() {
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
        dest.writeString(this.dealText);
        dest.writeString(this.imageLink);
        // writeInt unboxes the Integer sizes, so both must be non-null when the object is
        // parcelled.
        dest.writeInt(this.imageWidth);
        dest.writeInt(this.imageHeight);
        // A null date travels as -1 and is restored as null by the Parcel constructor.
        dest.writeLong(created != null ? created.getTime() : -1);
    }

    protected Deal(final Parcel in) {
        this.id = in.readLong();
        this.headline = in.readString();
        this.dealText = in.readString();
        this.imageLink = in.readString();
        // Each readInt result is autoboxed into the Integer fields.
        this.imageWidth = in.readInt();
        this.imageHeight = in.readInt();
        final long tmpCreated = in.readLong();
        this.created = tmpCreated == -1 ? null : new Date(tmpCreated);
    }

    /**
     * Creator that Android calls to rebuild Deals and Deal arrays.
     */
    public static final Parcelable.Creator<Deal> CREATOR = new Parcelable.Creator<Deal>() {
        @Override
        public Deal createFromParcel(final Parcel source) {
            return new Deal(source);
        }

        @Override
        public Deal[] newArray(final int size) {
            return new Deal[size];
        }
    };
}
