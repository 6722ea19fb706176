/*
 * Shared date and time pattern strings, with a 12-hour clock and an AM/PM marker.
 */
package com.prireria.fannex.timeout.util;

public class TimeUtil {
    public static final String TIME_FORMAT = "hh:mm aa";
    public static final String DATE_FORMAT = "MM/dd/yyyy";

    private TimeUtil() {
        throw new InstantiationError();
    }
}
