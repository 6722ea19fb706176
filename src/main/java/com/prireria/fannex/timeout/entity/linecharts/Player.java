/*
 * Plain data holder for one player: position text, name and number, read only through getters.
 */
package com.prireria.fannex.timeout.entity.linecharts;

/**
 * Player data class.
 */
public class Player {

    private String position;

    private String name;

    private int number;

    public String getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }
}
