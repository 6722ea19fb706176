/*
 * Holds the start-up data bound from JSON. @SerializedName maps keys such as "features" or
 * "checkins" onto fields, and fields without it use their own names. writeToParcel and the Parcel
 * constructor walk the fields in one fixed order. Adding, removing or reordering a field means
 * changing both together. Nested types are rebuilt through their own CREATORs or class loaders.
 */
package com.prireria.fannex.timeout.entity.appstart;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.prireria.fannex.timeout.entity.appstart.content.Content;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppStart implements Parcelable {
    private String uid;

    @SerializedName("features")
    private List<String> featureList;
    /**
     * May be null. writeParcelable and readParcelable carry that null through the parcel.
     */
    @Nullable
    private NextEvent nextEvent;
    @SerializedName("checkins")
    private List<Checkin> checkinList;

    @SerializedName("alerts")
    private List<Integer> alertList;
    @SerializedName("deals")
    private List<Integer> dealList;
    @SerializedName("notes")
    private List<Integer> noteList;

    @SerializedName("menu")
    private Menu menu;

    @SerializedName("miniLuts")
    private List<Luts> miniLuts;
    /**
     * Written into the parcel by hand as a count followed by key and value pairs.
     */
    @SerializedName("sectionUrls")
    private Map<String, String> sectionUrlMap;

    private Content content;
    /**
     * Boxed, so a missing token stays null; it is written with writeValue, which keeps that null.
     */
    private Long intrasonicsToken;
    private boolean isAtVenue;
    private List<GameEvent> events;

    public AppStart() {
    }

    public List<Luts> getMiniLuts() {
        return miniLuts;
    }

    public List<String> getFeatureList() {
        return featureList;
    }

    public Menu getMenu() {
        return menu;
    }

    @Nullable
    public NextEvent getNextEvent() {
        return nextEvent;
    }

    public boolean isAtVenue() {
        return isAtVenue;
    }

    public Content getContent() {
        return content;
    }

    public List<GameEvent> getEvents() {
        return events;
    }

    public Map<String, String> getSectionUrlMap() {
        return sectionUrlMap;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Long getIntrasonicsToken() {
        return intrasonicsToken;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeStringList(this.featureList);
        dest.writeParcelable(this.nextEvent, flags);
        // Lists of Parcelables go through writeTypedList, so the reader rebuilds each element with
        // that type's CREATOR.
        dest.writeTypedList(checkinList);

        // The three Integer lists go through writeList, which tags each element with its type so
        // that readList can restore it.
        dest.writeList(this.alertList);
        dest.writeList(this.dealList);
        dest.writeList(this.noteList);

        dest.writeParcelable(this.menu, flags);

        dest.writeTypedList(this.miniLuts);
        // sectionUrlMap must be set here. The count tells the reader how many pairs follow, so 2
        // is followed by key1, value1, key2, value2.
        dest.writeInt(this.sectionUrlMap.size());
        for (Map.Entry<String, String> entry : sectionUrlMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeParcelable(this.content, flags);
        dest.writeValue(this.intrasonicsToken);
        // The boolean is stored as one byte: 1 for true, 0 for false.
        dest.writeByte(isAtVenue ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.events);
    }

    protected AppStart(Parcel in) {
        this.uid = in.readString();
        this.featureList = in.createStringArrayList();
        this.nextEvent = in.readParcelable(NextEvent.class.getClassLoader());
        this.checkinList = in.createTypedArrayList(Checkin.CREATOR);
        // readList adds to an existing list, so each target list is created first.
        this.alertList=new ArrayList<>();
        in.readList(this.alertList, Integer.class.getClassLoader());
        this.dealList=new ArrayList<>();
        in.readList(this.dealList, Integer.class.getClassLoader());
        this.noteList=new ArrayList<>();
        in.readList(this.noteList, Integer.class.getClassLoader());

        this.menu = in.readParcelable(Menu.class.getClassLoader());

        this.miniLuts = in.createTypedArrayList(Luts.CREATOR);
        int sectionUrlMapSize = in.readInt();
        // The map is sized to the count just read, then filled pair by pair in the order written.
        this.sectionUrlMap = new HashMap<>(sectionUrlMapSize);
        for (int i = 0; i < sectionUrlMapSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.sectionUrlMap.put(key, value);
        }
        this.content = in.readParcelable(Content.class.getClassLoader());
        this.intrasonicsToken = (Long) in.readValue(Long.class.getClassLoader());
        // Any nonzero byte reads back as true.
        this.isAtVenue = in.readByte() != 0;
        this.events=in.createTypedArrayList(GameEvent.CREATOR);
    }

    public static final Creator<AppStart> CREATOR = new Creator<AppStart>() {
        @Override
        public AppStart createFromParcel(Parcel source) {
            return new AppStart(source);
        }

        @Override
        public AppStart[] newArray(int size) {
            return new AppStart[size];
        }
    };
}
