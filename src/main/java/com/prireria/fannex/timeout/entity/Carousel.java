package com.prireria.fannex.timeout.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carousel entry with an id, a kind from the Type enum, a headline and an image link, passed
 * around as a Parcelable.
 */
public class Carousel implements Parcelable {
    private final Long id;
    private final Type type;
    private final String headline;
    private final String imageLink;

    /**
     * Takes a primitive long, so an id set here is never null.
     */
    public Carousel(final long id, final Type type, final String headline, final String imageLink) {
        this.id = id;
        this.type = type;
        this.headline = headline;
        this.imageLink = imageLink;
    }

    public Long getId() {
        return id;
    }

    public Type getType() {
        return type;
    }

    public String getHeadline() {
        return headline;
    }

    public String getImageLink() {
        return imageLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(this.id);
        // The enum travels as its ordinal, with -1 for null, so Deal becomes 2; reordering or
        // inserting constants changes what already-parceled values decode to.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.headline);
        dest.writeString(this.imageLink);
    }

    protected Carousel(final Parcel in) {
        this.id = in.readLong();
        final int tmpType = in.readInt();
        // values()[tmpType] maps the ordinal back to its constant, and -1 restores null.
        this.type = tmpType == -1 ? null : Type.values()[tmpType];
        this.headline = in.readString();
        this.imageLink = in.readString();
    }

    public static final Parcelable.Creator<Carousel> CREATOR = new Parcelable.Creator<Carousel>() {
        @Override
        public Carousel createFromParcel(final Parcel source) {
            return new Carousel(source);
        }

        @Override
        public Carousel[] newArray(final int size) {
            return new Carousel[size];
        }
    };

    /**
     * Kinds of carousel entry; the order of the constants is part of the parcel format.
     */
    public enum Type {Alert, Gamenote, Deal}
}
