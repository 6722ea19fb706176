/*
 * Parcelable team record with a nullable Long id and three strings. It is built either directly
 * through the public constructor or restored from a Parcel by CREATOR.
 */
package com.prireria.fannex.timeout.entity.team;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A team of the customer. The uid is the client id in the API paths.
 */
public class Team implements Parcelable {
    private final Long id;
    private final String uid;
    private final String name;
    private final String logo;

    public Team(Long id, String uid, String name, String logo) {
        this.id = id;
        this.uid = uid;
        this.name = name;
        this.logo = logo;
    }

    public Long getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used because id is a boxed Long that may be null. It records a type tag,
        // so readValue can return either null or the Long.
        dest.writeValue(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.name);
        dest.writeString(this.logo);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. The Long class loader is passed to
     * readValue to resolve the boxed id.
     */
    protected Team(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.uid = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
    }

    public static final Parcelable.Creator<Team> CREATOR = new Parcelable.Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel source) {
            return new Team(source);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };
}
