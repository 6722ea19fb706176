/*
 * Holds one upcoming event (id, start time, away and home Place, and optional check-in details)
 * and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, because the parcel carries no field names.
 * CREATOR is how the framework reaches that constructor. Only the check-in details can change
 * after construction.
 */
package com.prireria.fannex.timeout.entity.appstart;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.Date;

public class NextEvent implements Parcelable {

    private Integer eventID;
    private Date startingTime;
    private Place away;
    private Place home;
    /**
     * Null means no check-in details are attached; setCheckInInfo can attach or clear them later,
     * and a null value parcels and reads back as null.
     */
    @Nullable
    private CheckInInfo checkInInfo;

    public NextEvent(Integer eventID, Date startingTime, Place away, Place home, @Nullable CheckInInfo checkInInfo) {
        this.eventID = eventID;
        this.startingTime = startingTime;
        this.away = away;
        this.home = home;
        this.checkInInfo = checkInInfo;
    }

    public void setCheckInInfo(@Nullable CheckInInfo checkInInfo) {
        this.checkInInfo = checkInInfo;
    }

    @Nullable
    public CheckInInfo getCheckInInfo() {
        return checkInInfo;
    }

    public Date getStartingTime() {
        return startingTime;
    }

    public Place getAway() {
        return away;
    }

    public Place getHome() {
        return home;
    }

    public Integer getEventID() {
        return eventID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.eventID);
        // The date travels as epoch milliseconds, with -1 written in place of a null start time so
        // the reader can restore the null.
        dest.writeLong(this.startingTime != null ? this.startingTime.getTime() : -1);
        dest.writeParcelable(this.away, flags);
        dest.writeParcelable(this.home, flags);
        dest.writeParcelable(this.checkInInfo, flags);
    }

    protected NextEvent(Parcel in) {
        this.eventID = (Integer) in.readValue(Integer.class.getClassLoader());
        long tmpStartingTime = in.readLong();
        // Reverses the write step: -1 becomes null, and any other value becomes a Date at that
        // millisecond.
        this.startingTime = tmpStartingTime == -1 ? null : new Date(tmpStartingTime);
        this.away = in.readParcelable(Place.class.getClassLoader());
        this.home = in.readParcelable(Place.class.getClassLoader());
        this.checkInInfo = in.readParcelable(CheckInInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<NextEvent> CREATOR = new Parcelable.Creator<NextEvent>() {
        @Override
        public NextEvent createFromParcel(Parcel source) {
            return new NextEvent(source);
        }

        @Override
        public NextEvent[] newArray(int size) {
            return new NextEvent[size];
        }
    };
}
