/*
 * Holds nine strings for venue and next-event display: mastheads, location messages, venue name,
 * banner background, team logo, and empty-carousel message and image. Values come from the
 * constructor or from JSON through Gson, where two fields use shorter JSON keys. They travel
 * between components as a Parcelable whose nine strings are written and read in one fixed order.
 */
package com.prireria.fannex.timeout.entity.appstart.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GDY013 implements Parcelable {

    private String atVenueMasthead;

    private String generalMasthead;

    private String outsideVenueMessage;

    /**
     * If the JSON lacks this key, Gson leaves the field null and the getter returns null; the same
     * holds for every other field here.
     */
    @SerializedName(value = "locUnavailMessage")
    private String locationUnavailableMessage;

    private String venueName;

    @SerializedName(value = "nextEventBannerBkgd")
    private String nextEventBannerBackground;

    // Not set by the constructor; filled from JSON or a parcel
    private String teamLogo;

    private String emptyCarouselMessage;

    private String emptyCarouselImage;

    /**
     * The eight arguments cover every field except teamLogo, so getTeamLogo returns null for
     * objects built this way.
     */
    public GDY013(String atVenueMasthead, String generalMasthead, String outsideVenueMessage, String locationUnavailableMessage, String venueName, String nextEventBannerBackground, String emptyCarouselMessage, String emptyCarouselImage) {
        this.atVenueMasthead = atVenueMasthead;
        this.generalMasthead = generalMasthead;
        this.outsideVenueMessage = outsideVenueMessage;
        this.locationUnavailableMessage = locationUnavailableMessage;
        this.venueName = venueName;
        this.nextEventBannerBackground = nextEventBannerBackground;
        this.emptyCarouselMessage = emptyCarouselMessage;
        this.emptyCarouselImage = emptyCarouselImage;
    }

    public String getAtVenueMasthead() {
        return atVenueMasthead;
    }

    public String getGeneralMasthead() {
        return generalMasthead;
    }

    public String getOutsideVenueMessage() {
        return outsideVenueMessage;
    }

    public String getLocationUnavailableMessage() {
        return locationUnavailableMessage;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getNextEventBannerBackground() {
        return nextEventBannerBackground;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getEmptyCarouselMessage() {
        return emptyCarouselMessage;
    }

    public String getEmptyCarouselImage() {
        return emptyCarouselImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all nine strings, teamLogo included, in the order the Parcel constructor reads
        // them. A new field must be added at the same position in both places.
        dest.writeString(this.atVenueMasthead);
        dest.writeString(this.generalMasthead);
        dest.writeString(this.outsideVenueMessage);
        dest.writeString(this.locationUnavailableMessage);
        dest.writeString(this.venueName);
        dest.writeString(this.nextEventBannerBackground);
        dest.writeString(this.teamLogo);
        dest.writeString(this.emptyCarouselMessage);
        dest.writeString(this.emptyCarouselImage);
    }

    /**
     * Each readString takes the next string in sequence, so swapping two lines would silently put,
     * for example, the venue name into the masthead field.
     */
    protected GDY013(Parcel in) {
        this.atVenueMasthead = in.readString();
        this.generalMasthead = in.readString();
        this.outsideVenueMessage = in.readString();
        this.locationUnavailableMessage = in.readString();
        this.venueName = in.readString();
        this.nextEventBannerBackground = in.readString();
        this.teamLogo = in.readString();
        this.emptyCarouselMessage = in.readString();
        this.emptyCarouselImage = in.readString();
    }

    public static final Parcelable.Creator<GDY013> CREATOR = new Parcelable.Creator<GDY013>() {
        @Override
        public GDY013 createFromParcel(Parcel source) {
            return new GDY013(source);
        }

        @Override
        public GDY013[] newArray(int size) {
            return new GDY013[size];
        }
    };
}
