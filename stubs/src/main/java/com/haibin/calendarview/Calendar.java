// Stand-in for haibin CalendarView (Calendar): one day of the calendar, with its mark (scheme).
package com.haibin.calendarview;

import java.util.Objects;

public final class Calendar {
    private int year, month, day;
    private String scheme;
    boolean currentMonth, currentDay;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public boolean hasScheme() {
        return scheme != null && !scheme.isEmpty();
    }

    /** true when the day belongs to the month that is shown */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /** true for today */
    public boolean isCurrentDay() {
        return currentDay;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) return false;
        Calendar c = (Calendar) o;
        return c.year == year && c.month == month && c.day == day;
    }

    @Override
    public int hashCode() {
        return Objects.hash(year, month, day);
    }

    /** yyyyMMdd, the key of the map given to CalendarView.setSchemeDate */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }
}
