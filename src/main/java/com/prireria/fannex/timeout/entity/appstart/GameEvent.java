/*
 * Describes one game: its ids, type and status, start time, both teams' names, logo URLs and
 * scores, display text, a link, and an optional check-in record. The long constructor or the
 * Parcel constructor sets every field, and only checkInInfo can be replaced afterwards.
 * writeToParcel and the Parcel constructor go through the fields in the same order. Nullable
 * values use writeValue, a -1 marker or writeParcelable, so null survives a round trip.
 */
package com.prireria.fannex.timeout.entity.appstart;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.Date;

public class GameEvent implements Parcelable {
    /**
     * Values that the status field is expected to hold.
     */
    public static final String STATUS_FUTURE = "future";
    public static final String STATUS_PAST = "past";
    public static final String STATUS_ACTIVE = "active";
    /**
     * Values that the type field is expected to hold.
     */
    public static final String TYPE_BASIC = "basic";
    public static final String TYPE_DETAILED = "detailed";
    /**
     * The clientIndicator value for the home side.
     */
    public static final String CLIENT_INDICATOR_HOME = "home";

    /**
     * Boxed, so a missing id, index or score can stay null.
     */
    private Integer id;
    private Integer index;
    private String type;
    private String status;
    private Date startingTime;
    private String clientIndicator;
    private String homeTeamName;
    private String homeTeamLogoUrl;
    private Integer homeTeamScore;
    private String awayTeamName;
    private String awayTeamLogoUrl;
    private Integer awayTeamScore;
    private String displayText;
    /**
     * Null when there is no check-in. setCheckInInfo can set it or clear it later.
     */
    @Nullable
    private CheckInInfo checkInInfo;
    private String url;

    public GameEvent(Integer id, Integer index, String type, String status, Date startingTime, String clientIndicator, String homeTeamName, String homeTeamLogoUrl, Integer homeTeamScore, String awayTeamName, String awayTeamLogoUrl, Integer awayTeamScore, String displayText, @Nullable CheckInInfo checkInInfo, String url) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.status = status;
        this.startingTime = startingTime;
        this.clientIndicator = clientIndicator;
        this.homeTeamName = homeTeamName;
        this.homeTeamLogoUrl = homeTeamLogoUrl;
        this.homeTeamScore = homeTeamScore;
        this.awayTeamName = awayTeamName;
        this.awayTeamLogoUrl = awayTeamLogoUrl;
        this.awayTeamScore = awayTeamScore;
        this.displayText = displayText;
        this.checkInInfo = checkInInfo;
        this.url = url;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIndex() {
        return index;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public Date getStartingTime() {
        return startingTime;
    }

    public String getClientIndicator() {
        return clientIndicator;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getHomeTeamLogoUrl() {
        return homeTeamLogoUrl;
    }

    public Integer getHomeTeamScore() {
        return homeTeamScore;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getAwayTeamLogoUrl() {
        return awayTeamLogoUrl;
    }

    public Integer getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setCheckInInfo(@Nullable CheckInInfo checkInInfo) {
        this.checkInInfo = checkInInfo;
    }

    public String getUrl() {
        return url;
    }

    @Nullable
    public CheckInInfo getCheckInInfo() {
        return checkInInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each Integer, so a null id, index or score reads back as null.
        dest.writeValue(this.id);
        dest.writeValue(this.index);
        dest.writeString(this.type);
        dest.writeString(this.status);
        // The date is written as epoch milliseconds, with -1 standing for null. A Date of exactly
        // -1 ms would also read back as null.
        dest.writeLong(this.startingTime != null ? this.startingTime.getTime() : -1);
        dest.writeString(this.clientIndicator);
        dest.writeString(this.homeTeamName);
        dest.writeString(this.homeTeamLogoUrl);
        dest.writeValue(this.homeTeamScore);
        dest.writeString(this.awayTeamName);
        dest.writeString(this.awayTeamLogoUrl);
        dest.writeValue(this.awayTeamScore);
        dest.writeString(this.displayText);
        // When checkInInfo is null, writeParcelable writes a null marker and readParcelable
        // returns null.
        dest.writeParcelable(this.checkInInfo, flags);
        dest.writeString(this.url);
    }

    protected GameEvent(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.index = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = in.readString();
        this.status = in.readString();
        long tmpStartingTime = in.readLong();
        // -1 restores null, and any other value becomes a new Date, so 0 gives the start of the
        // epoch.
        this.startingTime = tmpStartingTime == -1 ? null : new Date(tmpStartingTime);
        this.clientIndicator = in.readString();
        this.homeTeamName = in.readString();
        this.homeTeamLogoUrl = in.readString();
        this.homeTeamScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.awayTeamName = in.readString();
        this.awayTeamLogoUrl = in.readString();
        this.awayTeamScore = (Integer) in.readValue(Integer.class.getClassLoader());
        this.displayText = in.readString();
        // The CheckInInfo class loader lets the nested object be found and rebuilt through its
        // CREATOR.
        this.checkInInfo = in.readParcelable(CheckInInfo.class.getClassLoader());
        this.url = in.readString();
    }

    public static final Parcelable.Creator<GameEvent> CREATOR = new Parcelable.Creator<GameEvent>() {
        @Override
        public GameEvent createFromParcel(Parcel source) {
            return new GameEvent(source);
        }

        @Override
        public GameEvent[] newArray(int size) {
            return new GameEvent[size];
        }
    };
}
