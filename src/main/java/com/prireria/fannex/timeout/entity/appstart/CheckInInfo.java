/*
 * Holds one event check-in, with an optional session, row and seat. The getters for those three
 * turn null into "" or 0, so callers always get a value. Equality and hashing use only eventID.
 * Two records for the same event therefore match in sets and maps whatever their other fields
 * hold.
 */
package com.prireria.fannex.timeout.entity.appstart;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckInInfo implements Parcelable {
    private Integer eventCheckinID;
    private String eventUID;
    private String eventID;
    private boolean isCheckedIn;
    private String session;
    private String row;
    private Integer seat;

    public CheckInInfo(Integer eventCheckinID, String eventUID, String eventID, boolean isCheckedIn, String session, String row, Integer seat) {
        this.eventCheckinID = eventCheckinID;
        this.eventUID = eventUID;
        this.eventID = eventID;
        this.isCheckedIn = isCheckedIn;
        this.session = session;
        this.row = row;
        this.seat = seat;
    }

    public Integer getEventCheckinID() {
        return eventCheckinID;
    }

    public String getEventUID() {
        return eventUID;
    }

    public String getEventID() {
        return eventID;
    }

    public boolean getCheckedIn() {
        return isCheckedIn;
    }

    public String getSession() {
        // Returns an empty string when no session was given.
        if (session == null) return "";
        return session;
    }

    public String getRow() {
        if (row == null) return "";
        return row;
    }

    public Integer getSeat() {
        // Returns 0 when no seat was given.
        if (seat == null) return 0;
        return seat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null Integer comes back as null rather
        // than 0.
        dest.writeValue(this.eventCheckinID);
        dest.writeString(this.eventUID);
        dest.writeString(this.eventID);
        dest.writeByte(this.isCheckedIn ? (byte) 1 : (byte) 0);
        dest.writeString(this.session);
        dest.writeString(this.row);
        dest.writeValue(this.seat);
    }

    protected CheckInInfo(Parcel in) {
        this.eventCheckinID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.eventUID = in.readString();
        this.eventID = in.readString();
        this.isCheckedIn = in.readByte() != 0;
        this.session = in.readString();
        this.row = in.readString();
        this.seat = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<CheckInInfo> CREATOR = new Parcelable.Creator<CheckInInfo>() {
        @Override
        public CheckInInfo createFromParcel(Parcel source) {
            return new CheckInInfo(source);
        }

        @Override
        public CheckInInfo[] newArray(int size) {
            return new CheckInInfo[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CheckInInfo that = (CheckInInfo) o;
        // Only eventID is compared; eventCheckinID, eventUID, seat and the other fields are
        // ignored.
        return eventID.equals(that.eventID);
    }

    @Override
    public int hashCode() {
        // Uses the same field as equals, so equal objects share a hash.
        return eventID.hashCode();
    }
}
