// Stand-in for ncalendar's InnerPainter (ncalendar is not served here): the calendar's own painter; marks the dates
// of setPointList with a dot under the day.
package com.necer.painter;

import android.graphics.Color;
import android.widget.TextView;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InnerPainter implements CalendarPainter {
    private final BaseCalendar calendar;
    private final Set<LocalDate> pointSet = new HashSet<>();

    public InnerPainter(BaseCalendar calendar) {
        this.calendar = calendar;
    }

    /** Dates as "yyyy-MM-dd"; entries that do not parse are left out. */
    public void setPointList(List<String> list) {
        pointSet.clear();
        for (String date : list) {
            try {
                pointSet.add(new LocalDate(date));
            } catch (IllegalArgumentException e) {
                // not a date: nothing to mark
            }
        }
        calendar.notifyCalendar();
    }

    @Override
    public void onDrawDay(TextView cell, LocalDate date, boolean isToday, boolean isChecked) {
        cell.setText(date.getDayOfMonth() + (pointSet.contains(date) ? "\n•" : "\n"));
        cell.setBackgroundColor(isChecked ? Color.parseColor("#037eff") : Color.TRANSPARENT);
        cell.setTextColor(isChecked ? Color.WHITE : isToday ? Color.parseColor("#037eff") : Color.BLACK);
    }
}
