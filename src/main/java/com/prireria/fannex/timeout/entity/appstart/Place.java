/*
 * Describes one side of an event: a team id, name and image link plus an id and conference
 * details. It is built only by reading a Parcel through CREATOR. All fields are final and set in
 * that constructor, so an instance never changes once read.
 */
package com.prireria.fannex.timeout.entity.appstart;

import android.os.Parcel;
import android.os.Parcelable;

public class Place implements Parcelable {

    private final Integer id;
    private final String teamId;
    private final String teamImageLink;
    private final String teamName;
    private final Integer conferenceId;
    private final String conferenceName;

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamImageLink() {
        return teamImageLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor. writeValue also records a
        // null Integer, so a missing id reads back as null rather than as a number.
        dest.writeValue(this.id);
        dest.writeString(this.teamId);
        dest.writeString(this.teamImageLink);
        dest.writeString(this.teamName);
        dest.writeValue(this.conferenceId);
        dest.writeString(this.conferenceName);
    }

    /**
     * Reads the fields in the exact order they were written; a mismatch would shift each later
     * string into the wrong field.
     */
    protected Place(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.teamId = in.readString();
        this.teamImageLink = in.readString();
        this.teamName = in.readString();
        this.conferenceId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.conferenceName = in.readString();
    }

    public static final Parcelable.Creator<Place> CREATOR = new Parcelable.Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel source) {
            return new Place(source);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
