// Stand-in for ncalendar's CalendarUtil (ncalendar is not served here): the lunar date of a day, from cn.6tail:lunar.
package com.necer.utils;

import com.necer.entity.CalendarDate;
import com.necer.entity.Lunar;
import com.nlf.calendar.Solar;

import org.joda.time.LocalDate;

public class CalendarUtil {

    public static CalendarDate getCalendarDate(LocalDate localDate) {
        com.nlf.calendar.Lunar day = Solar.fromYmd(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth()).getLunar();
        Lunar lunar = new Lunar();
        lunar.lunarYearStr = day.getYearInGanZhi() + "年";
        lunar.lunarMonthStr = day.getMonthInChinese() + "月";
        lunar.lunarDayStr = day.getDayInChinese();
        CalendarDate calendarDate = new CalendarDate();
        calendarDate.lunar = lunar;
        return calendarDate;
    }
}
