/*
 * Seat map for one section: rows each hold a name and seat numbers, and a flat seat list is kept
 * as strings. The getters build new sorted lists on each call and leave the stored lists in their
 * given order.
 */
package com.prireria.fannex.timeout.api.response;

import android.support.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

public class SeatsResponse {
    private String section;
    private List<Row> rows;
    private List<String> seats;

    public SeatsResponse(String section, List<Row> rows, List<String> seats) {
        this.section = section;
        this.rows = rows;
        this.seats = seats;
    }

    public String getSection() {
        return section;
    }

    public List<Row> getRows() {
        // A null row list stays null instead of becoming empty; the sort order comes from
        // Row.compareTo.
        if (rows != null) {
            return Stream.of(rows).sorted().collect(Collectors.toList());
        }
        return null;
    }

    public List<Integer> getSeats() {
        // Each seat string is parsed with Integer.valueOf before sorting, so "10" comes after "9";
        // a non-numeric entry throws NumberFormatException.
        if (seats != null) {
            return Stream.of(seats).map(Integer::valueOf).sorted().collect(Collectors.toList());
        }
        return null;
    }

    public static class Row implements Comparable<Row> {
        private String name;
        private List<Integer> seats;

        public Row(final String name, final List<Integer> seats) {
            this.name = name;
            this.seats = seats;
        }

        /**
         * Orders rows by their names read as integers, counting any name that does not parse as
         * -1, so "10", "A", "2" sort as A, 2, 10, and two non-numeric names compare equal.
         */
        public int compareTo(@NonNull final Row o) {
            int thisNumber;
            try {
                thisNumber = Integer.valueOf(name);
            } catch (final NumberFormatException e) {
                thisNumber = -1;
            }

            int otherNumber;
            try {
                otherNumber = Integer.valueOf(o.getName());
            } catch (final NumberFormatException e) {
                otherNumber = -1;
            }

            return thisNumber - otherNumber;
        }

        public String getName() {
            return name;
        }

        public List<Integer> getSeats() {
            return seats;
        }
    }
}
