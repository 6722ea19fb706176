/*
 * Describes navigation destinations as Parcelable objects, one nested subclass per kind of screen.
 * The base class writes and reads nothing, so most subclasses carry only their type, and their
 * CREATORs build a new instance without reading the parcel. CheckInRoute adds an optional event
 * id, and the PreviewRoute subclasses carry a full entity, its numeric id or both, writing the id
 * first. Each concrete subclass declares its own CREATOR so that unparcelling rebuilds that
 * subclass rather than a plain Route. The string constants are declared here but never read by
 * this class.
 */
package com.prireria.fannex.timeout.ui.activity.root;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.prireria.fannex.timeout.entity.Alert;
import com.prireria.fannex.timeout.entity.Deal;
import com.prireria.fannex.timeout.entity.Note;

public class Route implements Parcelable {

    public static final String GAME_TYPE = "game";
    public static final String STANDING_TYPE = "standing";
    public static final String MAP_TYPE = "map";
    public static final String LINECHART_TYPE = "linechart";
    public static final String FANPIC_TYPE = "fanpic";
    public static final String GAMENOTE_TYPE = "gamenote";
    public static final String ABOUT_TYPE = "about ";
    public static final String ALERT_TYPE = "alert";
    public static final String SCHEDULE_TYPE = "schedule";
    public static final String CHECK_IN_TYPE = "checkin";
    public static final String DEAL_TYPE = "deal";
    public static final String FIFTY_FIFTY_TYPE = "5050";


    /**
     * Rebuilds a plain Route; the Parcel constructor it calls reads nothing, matching the base
     * writeToParcel.
     */
    public static final Parcelable.Creator<Route> CREATOR = new Parcelable.Creator<Route>() {

        @Override
        public Route createFromParcel(Parcel parcel) {
            return new Route(parcel);
        }

        @Override
        public Route[] newArray(int length) {
            return new Route[length];
        }
    };

    public Route() {
    }

    /**
     * Reads nothing because the base writes nothing. CheckInRoute calls this before reading its
     * own field, so any base field must be read here first, in the same order it is written.
     */
    protected Route(Parcel parcel) {
    }

    /**
     * Carries no data: it inherits the empty base writeToParcel, so its CREATOR ignores the source
     * parcel and returns a new DashboardRoute with nothing to restore.
     */
    public static class DashboardRoute extends Route {

        public static final Parcelable.Creator<DashboardRoute> CREATOR =
                new Parcelable.Creator<DashboardRoute>() {
                    @Override
                    public DashboardRoute createFromParcel(Parcel source) {
                        return new DashboardRoute();
                    }

                    @Override
                    public DashboardRoute[] newArray(int size) {
                        return new DashboardRoute[size];
                    }
                };
    }

    /**
     * Same empty layout as DashboardRoute; only the class type survives a parcel round trip.
     */
    public static class AboutRoute extends Route {

        public static final Parcelable.Creator<AboutRoute> CREATOR =
                new Parcelable.Creator<AboutRoute>() {
                    @Override
                    public AboutRoute createFromParcel(Parcel source) {
                        return new AboutRoute();
                    }

                    @Override
                    public AboutRoute[] newArray(int size) {
                        return new AboutRoute[size];
                    }
                };
    }

    /**
     * Also empty. Unlike its siblings, its CREATOR goes through the Parcel constructor, which
     * reads nothing, and writeToParcel only delegates to the base, which writes nothing.
     */
    public static class GameRoute extends Route {

        public static final Parcelable.Creator<GameRoute> CREATOR =
                new Parcelable.Creator<GameRoute>() {
                    @Override
                    public GameRoute createFromParcel(Parcel source) {
                        return new GameRoute(source);
                    }

                    @Override
                    public GameRoute[] newArray(int size) {
                        return new GameRoute[size];
                    }
                };

        public GameRoute() {
        }

        protected GameRoute(Parcel parcel) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }
    }

    /**
     * Empty route. ScheduleRoute, MapRoute, FiftyFiftyRoute, FanPicRoute, LineCharRoute and
     * StandingsRoute all share this layout: no fields, the inherited empty writeToParcel, and a
     * CREATOR that returns a new instance.
     */
    public static class ScheduleRoute extends Route {

        public static final Parcelable.Creator<ScheduleRoute> CREATOR =
                new Parcelable.Creator<ScheduleRoute>() {
                    @Override
                    public ScheduleRoute createFromParcel(Parcel source) {
                        return new ScheduleRoute();
                    }

                    @Override
                    public ScheduleRoute[] newArray(int size) {
                        return new ScheduleRoute[size];
                    }
                };
    }

    public static class MapRoute extends Route {

        public static final Parcelable.Creator<MapRoute> CREATOR =
                new Parcelable.Creator<MapRoute>() {
                    @Override
                    public MapRoute createFromParcel(Parcel source) {
                        return new MapRoute();
                    }

                    @Override
                    public MapRoute[] newArray(int size) {
                        return new MapRoute[size];
                    }
                };
    }

    public static class FiftyFiftyRoute extends Route {

        public static final Parcelable.Creator<FiftyFiftyRoute> CREATOR =
                new Parcelable.Creator<FiftyFiftyRoute>() {
                    @Override
                    public FiftyFiftyRoute createFromParcel(Parcel source) {
                        return new FiftyFiftyRoute();
                    }

                    @Override
                    public FiftyFiftyRoute[] newArray(int size) {
                        return new FiftyFiftyRoute[size];
                    }
                };
    }

    public static class FanPicRoute extends Route {

        public static final Parcelable.Creator<FanPicRoute> CREATOR =
                new Parcelable.Creator<FanPicRoute>() {
                    @Override
                    public FanPicRoute createFromParcel(Parcel source) {
                        return new FanPicRoute();
                    }

                    @Override
                    public FanPicRoute[] newArray(int size) {
                        return new FanPicRoute[size];
                    }
                };
    }

    public static class LineCharRoute extends Route {

        public static final Parcelable.Creator<LineCharRoute> CREATOR =
                new Parcelable.Creator<LineCharRoute>() {
                    @Override
                    public LineCharRoute createFromParcel(Parcel source) {
                        return new LineCharRoute();
                    }

                    @Override
                    public LineCharRoute[] newArray(int size) {
                        return new LineCharRoute[size];
                    }
                };
    }

    public static class StandingsRoute extends Route {

        public static final Parcelable.Creator<StandingsRoute> CREATOR =
                new Parcelable.Creator<StandingsRoute>() {
                    @Override
                    public StandingsRoute createFromParcel(Parcel source) {
                        return new StandingsRoute();
                    }

                    @Override
                    public StandingsRoute[] newArray(int size) {
                        return new StandingsRoute[size];
                    }
                };
    }

    /**
     * Carries an optional event id after the empty base data; with no id set, the route still
     * parcels and comes back with getEventID returning null.
     */
    public static class CheckInRoute extends Route {

        public static final Parcelable.Creator<CheckInRoute> CREATOR =
                new Parcelable.Creator<CheckInRoute>() {
                    @Override
                    public CheckInRoute createFromParcel(Parcel source) {
                        return new CheckInRoute(source);
                    }

                    @Override
                    public CheckInRoute[] newArray(int size) {
                        return new CheckInRoute[size];
                    }
                };

        /**
         * Boxed and nullable, so "no event" stays distinct from an id of 0 through a parcel round
         * trip.
         */
        @Nullable
        private Integer eventID;

        public CheckInRoute() {
        }

        /**
         * Reads in the order writeToParcel writes: base first, then the id. Example: an id of 42
         * is written by writeValue as a tagged Integer and read back as Integer 42; a null id is
         * written as a null tag and read back as null.
         */
        protected CheckInRoute(Parcel parcel) {
            super(parcel);
            this.eventID = (Integer) parcel.readValue(Integer.class.getClassLoader());
        }

        @Nullable
        public Integer getEventID() {
            return eventID;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeValue(eventID);
        }


        public void setEventId(@Nullable Integer eventID) {
            this.eventID = eventID;
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }

    /**
     * Holds a full entity, just its id, or both. Each one-argument constructor sets one field and
     * leaves the other null, and setValue can add the entity later without clearing the id.
     * Callers must check both getters for null. This class has no CREATOR or parcel code; each
     * subclass writes the id and then the entity.
     */
    public abstract static class PreviewRoute<Entity extends Parcelable> extends Route {

        @Nullable
        protected Entity value;

        @Nullable
        protected Long valueId;

        /**
         * Called implicitly by the subclasses' Parcel constructors, which then fill both fields
         * from the parcel.
         */
        protected PreviewRoute() {
        }

        protected PreviewRoute(@NonNull Entity value) {
            this.value = value;
        }

        protected PreviewRoute(@NonNull Long valueId) {
            this.valueId = valueId;
        }

        @Nullable
        public Long getValueId() {
            return valueId;
        }

        @Nullable
        public Entity getValue() {
            return value;
        }

        /**
         * Leaves valueId as it is; for example, a route built from id 7 still returns 7 from
         * getValueId() after the entity is set.
         */
        public void setValue(@NonNull Entity value) {
            this.value = value;
        }
    }

    /**
     * Preview route for an Alert, built from either the Alert itself or its id.
     */
    public static class AlertsRoute extends PreviewRoute<Alert> {

        public static final Parcelable.Creator<AlertsRoute> CREATOR =
                new Parcelable.Creator<AlertsRoute>() {
                    @Override
                    public AlertsRoute createFromParcel(Parcel source) {
                        return new AlertsRoute(source);
                    }

                    @Override
                    public AlertsRoute[] newArray(int size) {
                        return new AlertsRoute[size];
                    }
                };

        public AlertsRoute(Alert alert) {
            super(alert);
        }

        public AlertsRoute(Long valueId) {
            super(valueId);
        }

        /**
         * Must mirror writeToParcel: the id first, then the entity. It skips the base Parcel
         * constructor, which reads nothing while the base writes nothing.
         */
        protected AlertsRoute(Parcel parcel) {
            valueId = (Long) parcel.readValue(Long.class.getClassLoader());
            value = parcel.readParcelable(Alert.class.getClassLoader());
        }

        /**
         * Writes both fields even when null, because writeValue and writeParcelable each record a
         * null marker. A route built from an id alone therefore comes back with a null entity, and
         * one built from an entity alone comes back with a null id. The base writeToParcel is not
         * called, matching the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(valueId);
            dest.writeParcelable(value, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }

    /**
     * Same layout and ordering rules as AlertsRoute, applied to a Note.
     */
    public static class GameNoteRoute extends PreviewRoute<Note> {

        public static final Parcelable.Creator<GameNoteRoute> CREATOR =
                new Parcelable.Creator<GameNoteRoute>() {
                    @Override
                    public GameNoteRoute createFromParcel(Parcel source) {
                        return new GameNoteRoute(source);
                    }

                    @Override
                    public GameNoteRoute[] newArray(int size) {
                        return new GameNoteRoute[size];
                    }
                };

        public GameNoteRoute(Note item) {
            super(item);
        }

        public GameNoteRoute(Long valueId) {
            super(valueId);
        }

        protected GameNoteRoute(Parcel parcel) {
            valueId = (Long) parcel.readValue(Long.class.getClassLoader());
            value = parcel.readParcelable(Note.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(valueId);
            dest.writeParcelable(value, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Same layout and ordering rules as AlertsRoute, applied to a Deal.
     */
    public static class DealRoute extends PreviewRoute<Deal> {

        public static final Parcelable.Creator<Route.DealRoute> CREATOR =
                new Parcelable.Creator<Route.DealRoute>() {
                    @Override
                    public Route.DealRoute createFromParcel(Parcel source) {
                        return new Route.DealRoute(source);
                    }

                    @Override
                    public Route.DealRoute[] newArray(int size) {
                        return new Route.DealRoute[size];
                    }
                };

        public DealRoute(Deal deal) {
            super(deal);
        }

        public DealRoute(Long valueId) {
            super(valueId);
        }

        protected DealRoute(Parcel parcel) {
            valueId = (Long) parcel.readValue(Long.class.getClassLoader());
            value = parcel.readParcelable(Deal.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(valueId);
            dest.writeParcelable(value, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }

    /**
     * No route here writes file descriptors, so every describeContents returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing. Every subclass that calls this (GameRoute, CheckInRoute) or inherits it
     * relies on the base adding no bytes ahead of its own fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
