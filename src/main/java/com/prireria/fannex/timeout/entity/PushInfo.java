/*
 * Parcelable pair of a Team and a Route, with a string key constant for storing it. writeToParcel
 * and the Parcel constructor handle the team first and the route second, and must keep that order.
 */
package com.prireria.fannex.timeout.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.prireria.fannex.timeout.entity.team.Team;
import com.prireria.fannex.timeout.ui.activity.root.Route;

public class PushInfo implements Parcelable {
    public static final String PUSH_INFO_KEY = "PUSH_INFO_KEY";

    private Team team;
    private Route route;

    public PushInfo(final Team team, final Route route) {
        this.team = team;
        this.route = route;
    }

    public Team getTeam() {
        return team;
    }

    public Route getRoute() {
        return route;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // writeParcelable records each object's class along with its data and writes a null marker
        // for null.
        dest.writeParcelable(this.team, flags);
        dest.writeParcelable(this.route, flags);
    }

    protected PushInfo(final Parcel in) {
        // The class loaders let readParcelable find the Team and Route classes when recreating
        // them.
        this.team = in.readParcelable(Team.class.getClassLoader());
        this.route = in.readParcelable(Route.class.getClassLoader());
    }

    public static final Parcelable.Creator<PushInfo> CREATOR = new Parcelable.Creator<PushInfo>() {
        @Override
        public PushInfo createFromParcel(final Parcel source) {
            return new PushInfo(source);
        }

        @Override
        public PushInfo[] newArray(final int size) {
            return new PushInfo[size];
        }
    };
}
