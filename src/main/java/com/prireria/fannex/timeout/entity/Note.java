/*
 * Note item with a headline, text, optional image data and a timestamp-backed date, built by Gson
 * from JSON and carried as a Parcelable. Its identity for equals and hashCode is the id alone.
 */
package com.prireria.fannex.timeout.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Note implements Parcelable {
    private final Long id;
    private final String headline;
    private final String noteText;
    private final String imageLink;
    private final String imageWidth;
    private final String imageHeight;
    /**
     * The JSON key timestamp maps onto created.
     */
    @SerializedName("timestamp")
    private final Date created;

    public Long getId() {
        return id;
    }

    public String getHeadline() {
        return headline;
    }

    public String getNoteText() {
        return noteText;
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
        // The write order here is the read order that the Parcel constructor follows: id,
        // headline, text, link, width, height, date.
        dest.writeLong(this.id);
        dest.writeString(this.headline);
        dest.writeString(this.noteText);
        dest.writeString(this.imageLink);
        dest.writeString(this.imageWidth);
        dest.writeString(this.imageHeight);
        // -1 marks a null date for the reader.
        dest.writeLong(created != null ? created.getTime() : -1);
    }

    protected Note(final Parcel in) {
        this.id = in.readLong();
        this.headline = in.readString();
        this.noteText = in.readString();
        this.imageLink = in.readString();
        this.imageWidth = in.readString();
        this.imageHeight = in.readString();

        // Any stored -1, including a real date at -1 ms, is read back as null.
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

        final Note note = (Note) o;

        // Compares ids only, with two null ids counting as equal.
        return id != null ? id.equals(note.id) : note.id == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its two halves; id 1L<<32 gives 1.
        return (int) (id ^ (id >>> 32));
    }

    /**
     * Parcelable creator that rebuilds Notes and arrays of Notes.
     */
    public static final Parcelable.Creator<Note> CREATOR = new Parcelable.Creator<Note>() {
        @Override
        public Note createFromParcel(final Parcel source) {
            return new Note(source);
        }

        @Override
        public Note[] newArray(final int size) {
            return new Note[size];
        }
    };
}
