// Stand-in for ncalendar's CalendarDate (ncalendar is not served here): what the calendar knows of a day.
package com.necer.entity;

public class CalendarDate {
    public Lunar lunar;
}
