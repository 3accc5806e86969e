// Stand-in for ncalendar's Lunar (ncalendar is not served here): the lunar names of a day.
package com.necer.entity;

public class Lunar {
    public String lunarYearStr;
    public String lunarMonthStr;
    public String lunarDayStr;
}
