/*
 * Splits a span of seconds into day, hour, minute and second fields and steps them one second up
 * or down. One constructor measures the span from now to a given date. The other takes the four
 * parts directly. Both store the total in diffTime, which the tick methods never change, so
 * getDiffTime keeps the starting total while getTimeInSeconds follows each tick. Instances pass
 * through a Parcel and sort by their current total.
 */
package com.prireria.fannex.timeout.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Timer implements Parcelable, Comparable<Timer> {
    /**
     * HOUR, MINUTE and DAY are counts of seconds, used to fold the parts into a total and to split
     * a total back into parts.
     */
    public static final int HOUR = 60 * 60;
    public static final int MINUTE = 60;
    public static final int DAY = HOUR * 24;
    private int second;
    private int minute;
    private int hour;
    private int day;
    /**
     * Seconds from the moment of construction to the target, set once in each constructor.
     */
    private long diffTime;

    //constructor for Start Time
    public Timer(Date startTime) {
        Calendar currentDate = Calendar.getInstance();
        Calendar startTimeCal = Calendar.getInstance();
        startTimeCal.setTime(startTime);
        // Dividing the millisecond difference by 1000 drops any part of a second, and a date in
        // the past gives a negative value.
        diffTime = (startTimeCal.getTimeInMillis() - currentDate.getTimeInMillis()) / 1000;

        // Each smaller unit takes what is left after the larger ones. For example, diffTime 90061
        // gives day 1, leaving 3661, which gives hour 1, leaving 61, which gives minute 1 and
        // second 1.
        day = (int) TimeUnit.DAYS.convert(diffTime, TimeUnit.SECONDS);
        hour = (int) TimeUnit.HOURS.convert((long) (diffTime - (float) (day * DAY)), TimeUnit.SECONDS);
        minute = (int) TimeUnit.MINUTES.convert((long) (diffTime - (float) (day * DAY) - (float) (hour * HOUR)), TimeUnit.SECONDS);
        second = (int) (diffTime - (float) (day * DAY) - (float) (hour * HOUR) - (minute * MINUTE));
    }

    //constructor for timer
    public Timer(int day, int hour, int minute, int second) {
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        diffTime = getTimeInSeconds();
    }

    protected Timer(Parcel in) {
        diffTime = in.readLong();
        second = in.readInt();
        minute = in.readInt();
        hour = in.readInt();
        day = in.readInt();
    }

    public long getDiffTime() {
        return diffTime;
    }

    public int getSecond() {
        return second;
    }

    public int getMinute() {
        return minute;
    }

    public int getHour() {
        return hour;
    }

    public int getDay() {
        return day;
    }

    public int getProgress() {
        long max = getTimeInSeconds();
        // Returns the current total divided by 108 with the fraction dropped, so 1080 seconds
        // gives 10. Returns 0 when either the stored diffTime or the current total is negative.
        return (diffTime >= 0 && max >= 0) ? (int) ((float) max / 108) : 0;
    }

    @Override
    public String toString() {
        // Only hours, minutes and seconds are shown, each padded to two digits, so 5, 3 and 9
        // print as "05:03:09". The day count is left out.
        return (String.format(Locale.ENGLISH, "%02d", getHour()) + ":" +
                String.format(Locale.ENGLISH, "%02d", getMinute()) + ":" +
                String.format(Locale.ENGLISH, "%02d", getSecond()));
    }

    public long getTimeInSeconds() {
        // The sum is computed in int and then widened to long.
        return day * DAY + hour * HOUR + minute * MINUTE + second;
    }

    /**
     * Counts upward. After 23:59:59 the hour rolls into the day.
     */
    public void tickTime() {
        if (second < 59) second++;
        else if (minute < 59) {
            second = 0;
            minute++;
        } else if (hour < 23) {
            second = 0;
            minute = 0;
            hour++;
        } else {
            second = 0;
            minute = 0;
            hour = 0;
            day++;
        }
    }

    /**
     * Counts downward, borrowing from the next unit when the lower one is 0 or out of range. For
     * example, 0:01:00 becomes 0:00:59, and 0:00:00 on day 1 becomes 23:59:59 on day 0. From all
     * zeros, each call lowers day by one.
     */
    public void tickTimer() {
        if (second == 0 || second >= 60) {
            if (minute == 0 || minute >= 60) {
                if (hour == 0 || hour >= 24) {
                    second = 59;
                    minute = 59;
                    hour = 23;
                    day--;
                } else {
                    second = 59;
                    minute = 59;
                    hour--;
                }
            } else {
                second = 59;
                minute--;
            }
        } else {
            second--;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields must be written in the same order the Parcel constructor reads them, because
        // a Parcel is read by position.
        dest.writeLong(diffTime);
        dest.writeInt(second);
        dest.writeInt(minute);
        dest.writeInt(hour);
        dest.writeInt(day);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Timer> CREATOR = new Creator<Timer>() {
        @Override
        public Timer createFromParcel(Parcel in) {
            return new Timer(in);
        }

        @Override
        public Timer[] newArray(int size) {
            return new Timer[size];
        }
    };

    @Override
    public int compareTo(@NonNull Timer o) {
        // The result is positive when this timer holds more seconds than o, so 120 against 90
        // gives 30.
        return (int) (getTimeInSeconds() - o.getTimeInSeconds());
    }
}
