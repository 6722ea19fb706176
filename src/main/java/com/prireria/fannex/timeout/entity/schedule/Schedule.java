/*
 * Data for one scheduled game: the team place, names, broadcast and location text, the game date
 * and the ticket link.
 */
package com.prireria.fannex.timeout.entity.schedule;

import com.prireria.fannex.timeout.entity.appstart.Place;

/**
 * One scheduled game. The game date is in Unix seconds; schedules sort by it, earliest first.
 */
public class Schedule implements Comparable<Schedule> {
    private Place team;
    private String teamName;
    private String broadcastInfo;
    private String location;
    private long gameDate;
    private String ticketsUrl;

    public Place getTeam() {
        return team;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getBroadcastInfo() {
        return broadcastInfo;
    }

    public String getLocation() {
        return location;
    }

    public long getGameDate() {
        return gameDate;
    }

    public String getTicketsUrl() {
        return ticketsUrl;
    }

    /**
     * Orders by gameDate, earliest first. Long.compare avoids the overflow that subtracting two
     * longs could cause; for example, 100 against 200 returns a negative value, so the earlier
     * game sorts first.
     */
    @Override
    public int compareTo(Schedule schedule) {
        return Long.compare(gameDate, schedule.gameDate);
    }
}
