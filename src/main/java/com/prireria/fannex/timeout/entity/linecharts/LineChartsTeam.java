package com.prireria.fannex.timeout.entity.linecharts;

/**
 * Line Charts Team data class.
 */
public class LineChartsTeam {

    /**
     * Nothing in this class sets the name, so it is null unless deserialization fills it.
     */
    private String teamName;

    public String getTeamName() {
        return teamName;
    }
}
