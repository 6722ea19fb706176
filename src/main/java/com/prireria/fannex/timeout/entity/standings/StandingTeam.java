/*
 * Holds one team's row in a standings table (id, rank, team id and name, image link, and two
 * groups of counts) and flattens it to an Android Parcel and back. writeToParcel and the Parcel
 * constructor handle the same nineteen fields in the same order. A field added to one must go at
 * the same position in the other, or every later read is shifted onto the wrong field. Standing
 * rebuilds its team list through CREATOR.
 */
package com.prireria.fannex.timeout.entity.standings;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Standing Team data class.
 */
public class StandingTeam implements Parcelable {

    private Integer id;
    private Integer rank;
    private String teamId;
    private String teamName;
    /**
     * The league group has eight counts, including leaguePts and leagueSow; the overall group has
     * six, with no points or Sow field.
     */
    private Integer leaguePts;
    private Integer leagueGp;
    private Integer leagueW;
    private Integer leagueL;
    private Integer leagueT;
    private Integer leagueSow;
    private Integer leagueGf;
    private Integer leagueGa;
    private Integer overallGp;
    private Integer overallW;
    private Integer overallL;
    private Integer overallT;
    private Integer overallGf;
    private Integer overallGa;
    private String teamImageLink;

    /**
     * Getters return the boxed value unchanged, so a missing count reaches the caller as null and
     * throws NullPointerException if unboxed into an int.
     */
    public Integer getId() {
        return id;
    }

    public Integer getRank() {
        return rank;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public Integer getLeaguePts() {
        return leaguePts;
    }

    public Integer getLeagueGp() {
        return leagueGp;
    }

    public Integer getLeagueW() {
        return leagueW;
    }

    public Integer getLeagueL() {
        return leagueL;
    }

    public Integer getLeagueT() {
        return leagueT;
    }

    public Integer getLeagueSow() {
        return leagueSow;
    }

    public Integer getLeagueGf() {
        return leagueGf;
    }

    public Integer getLeagueGa() {
        return leagueGa;
    }

    public Integer getOverallGp() {
        return overallGp;
    }

    public Integer getOverallW() {
        return overallW;
    }

    public Integer getOverallL() {
        return overallL;
    }

    public Integer getOverallT() {
        return overallT;
    }

    public Integer getOverallGf() {
        return overallGf;
    }

    public Integer getOverallGa() {
        return overallGa;
    }

    public String getTeamImageLink() {
        return teamImageLink;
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
        // writeValue writes a type tag before each Integer, or a null tag, so a null count reads
        // back as null rather than 0.
        dest.writeValue(this.id);
        dest.writeValue(this.rank);
        // Strings use writeString between the Integer values, so the constructor must use
        // readString at the same positions, with teamImageLink read last.
        dest.writeString(this.teamId);
        dest.writeString(this.teamName);
        dest.writeValue(this.leaguePts);
        dest.writeValue(this.leagueGp);
        dest.writeValue(this.leagueW);
        dest.writeValue(this.leagueL);
        dest.writeValue(this.leagueT);
        dest.writeValue(this.leagueSow);
        dest.writeValue(this.leagueGf);
        dest.writeValue(this.leagueGa);
        dest.writeValue(this.overallGp);
        dest.writeValue(this.overallW);
        dest.writeValue(this.overallL);
        dest.writeValue(this.overallT);
        dest.writeValue(this.overallGf);
        dest.writeValue(this.overallGa);
        dest.writeString(this.teamImageLink);
    }

    protected StandingTeam(Parcel in) {
        // Each readValue result is cast to Integer, which holds only because the matching position
        // was written with writeValue from an Integer field.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rank = (Integer) in.readValue(Integer.class.getClassLoader());
        this.teamId = in.readString();
        this.teamName = in.readString();
        this.leaguePts = (Integer) in.readValue(Integer.class.getClassLoader());
        this.leagueGp = (Integer) in.readValue(Integer.class.getClassLoader());
        this.leagueW = (Integer) in.readValue(Integer.class.getClassLoader());
        this.leagueL = (Integer) in.readValue(Integer.class.getClassLoader());
        this.leagueT = (Integer) in.readValue(Integer.class.getClassLoader());
        this.leagueSow = (Integer) in.readValue(Integer.class.getClassLoader());
        this.leagueGf = (Integer) in.readValue(Integer.class.getClassLoader());
        this.leagueGa = (Integer) in.readValue(Integer.class.getClassLoader());
        this.overallGp = (Integer) in.readValue(Integer.class.getClassLoader());
        this.overallW = (Integer) in.readValue(Integer.class.getClassLoader());
        this.overallL = (Integer) in.readValue(Integer.class.getClassLoader());
        this.overallT = (Integer) in.readValue(Integer.class.getClassLoader());
        this.overallGf = (Integer) in.readValue(Integer.class.getClassLoader());
        this.overallGa = (Integer) in.readValue(Integer.class.getClassLoader());
        this.teamImageLink = in.readString();
    }

    /**
     * Standing's createTypedArrayList calls this once per team to rebuild its list.
     */
    public static final Parcelable.Creator<StandingTeam> CREATOR = new Parcelable.Creator<StandingTeam>() {
        @Override
        public StandingTeam createFromParcel(Parcel source) {
            return new StandingTeam(source);
        }

        // newArray lets the framework allocate typed arrays of the given size.
        @Override
        public StandingTeam[] newArray(int size) {
            return new StandingTeam[size];
        }
    };
}
