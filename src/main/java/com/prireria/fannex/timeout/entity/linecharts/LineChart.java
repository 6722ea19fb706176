/*
 * Mutable holder for three lists of Line entries (goalies, forwards and defence) plus a
 * LineChartsTeam, with a getter and setter for each.
 */
package com.prireria.fannex.timeout.entity.linecharts;

import java.util.List;

/**
 * Line Chart Data class.
 */
public class LineChart {

    private List<Line> goalies;

    private List<Line> forwards;

    private List<Line> defence;

    private LineChartsTeam team;

    public List<Line> getGoalies() {
        return goalies;
    }

    /**
     * Setters keep the caller's list reference without copying it, so later changes to that list
     * show through the getter.
     */
    public void setGoalies(List<Line> goalies) {
        this.goalies = goalies;
    }

    public List<Line> getForwards() {
        return forwards;
    }

    public void setForwards(List<Line> forwards) {
        this.forwards = forwards;
    }

    public List<Line> getDefence() {
        return defence;
    }

    public void setDefence(List<Line> defence) {
        this.defence = defence;
    }

    public LineChartsTeam getTeam() {
        return team;
    }

    public void setTeam(LineChartsTeam team) {
        this.team = team;
    }

}
