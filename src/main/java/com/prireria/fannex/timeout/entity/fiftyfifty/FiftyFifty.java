/*
 * Holds one 50/50 draw's id, image link, post date, status, totals and winning ticket as final
 * fields, and moves them through an Android Parcel. writeToParcel and the Parcel constructor
 * handle the seven fields in one fixed order, so a field added to one must go at the same place in
 * the other. CREATOR is how the framework rebuilds instances.
 */
package com.prireria.fannex.timeout.entity.fiftyfifty;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 50/50 data class.
 */
public class FiftyFifty implements Parcelable {

    private final Long id;

    private final String imageLink;

    private final Date postDate;

    private final String status;

    private final Integer total;

    private final Integer totalRaised;

    private final String winningTicket;

    public Long getId() {
        return id;
    }

    public String getImageLink() {
        return imageLink;
    }

    public Date getPostDate() {
        return postDate;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Unboxes the Integer field, so a null total throws NullPointerException here; getTotalRaised
     * behaves the same way.
     */
    public int getTotal() {
        return total;
    }

    public int getTotalRaised() {
        return totalRaised;
    }

    public String getWinningTicket() {
        return winningTicket;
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
        dest.writeValue(this.id);
        dest.writeString(this.imageLink);
        // The Date is stored as its millisecond time, with -1 marking null; the constructor turns
        // -1 back into null.
        dest.writeLong(postDate != null ? postDate.getTime() : -1);
        dest.writeString(this.status);
        // writeInt unboxes, so a null total or totalRaised throws here; after reading, both are
        // always non-null.
        dest.writeInt(this.total);
        dest.writeInt(this.totalRaised);
        dest.writeString(this.winningTicket);
    }

    protected FiftyFifty(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        imageLink = in.readString();
        long tmpPostDate = in.readLong();
        postDate = tmpPostDate == -1 ? null : new Date(tmpPostDate);
        status = in.readString();
        total = in.readInt();
        totalRaised = in.readInt();
        winningTicket = in.readString();
    }

    public static final Creator<FiftyFifty> CREATOR = new Creator<FiftyFifty>() {
        @Override
        public FiftyFifty createFromParcel(Parcel source) {
            return new FiftyFifty(source);
        }

        @Override
        public FiftyFifty[] newArray(int size) {
            return new FiftyFifty[size];
        }
    };
}
