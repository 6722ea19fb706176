/*
 * Groups one conference's id and name with its StandingTeam rows, and flattens them to an Android
 * Parcel and back. The two strings are written first, then the list, in the order the Parcel
 * constructor reads them.
 */
package com.prireria.fannex.timeout.entity.standings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Standing data class.
 */
public class Standing implements Parcelable {

    private String conferenceId;

    private String conferenceName;

    /**
     * Gson fills this field from the JSON key "teams" instead of the field name.
     */
    @SerializedName("teams")
    private List<StandingTeam> standingTeamList;

    public String getConferenceId() {
        return conferenceId;
    }

    public String getConferenceName() {
        return conferenceName;
    }

    public List<StandingTeam> getStandingTeamList() {
        return standingTeamList;
    }

    /* *********************************************
     *               Parcelable Stuff              *
     *                                             *
     * *********************************************/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.conferenceId);
        dest.writeString(this.conferenceName);
        // writeTypedList writes a count, then each team via its writeToParcel. A null list is
        // written as a count of -1, and createTypedArrayList returns null for it.
        dest.writeTypedList(this.standingTeamList);
    }

    protected Standing(Parcel in) {
        this.conferenceId = in.readString();
        this.conferenceName = in.readString();
        this.standingTeamList = in.createTypedArrayList(StandingTeam.CREATOR);
    }

    public static final Parcelable.Creator<Standing> CREATOR = new Parcelable.Creator<Standing>() {
        @Override
        public Standing createFromParcel(Parcel source) {
            return new Standing(source);
        }

        @Override
        public Standing[] newArray(int size) {
            return new Standing[size];
        }
    };
}
