/*
 * Holds the list of players that make up one line.
 */
package com.prireria.fannex.timeout.entity.linecharts;

import java.util.List;

/**
 * One line of players.
 */
public class Line {

    private List<Player> players;

    public List<Player> getPlayers() {
        return players;
    }
}
