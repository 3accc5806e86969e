// Stand-in for ncalendar's BaseCalendar (ncalendar is not served here): a month of day cells, Monday first; tapping a
// day selects it; the pagers move one month; every selection is reported to the OnCalendarChangedListener.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;
import com.necer.painter.InnerPainter;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

public class BaseCalendar extends LinearLayout {
    private static final String[] WEEK = {"一", "二", "三", "四", "五", "六", "日"};

    private final CalendarPainter calendarPainter;
    private OnCalendarChangedListener onCalendarChangedListener;
    private LocalDate pageDate = new LocalDate().withDayOfMonth(1);
    private LocalDate checkedDate;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        calendarPainter = new InnerPainter(this);
        notifyCalendar();
    }

    /** Nothing is selected until set to SINGLE_DEFAULT_CHECKED, which selects today. */
    public void setCheckMode(CheckModel checkModel) {
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED && checkedDate == null) {
            checkedDate = new LocalDate();
            pageDate = checkedDate.withDayOfMonth(1);
            notifyCalendar();
        }
    }

    public CalendarPainter getCalendarPainter() {
        return calendarPainter;
    }

    /** Reports the selected date at once, if there is one. */
    public void setOnCalendarChangedListener(OnCalendarChangedListener onCalendarChangedListener) {
        this.onCalendarChangedListener = onCalendarChangedListener;
        if (checkedDate != null) {
            onCalendarChangedListener.onCalendarChange(this, checkedDate.getYear(), checkedDate.getMonthOfYear(), checkedDate, DateChangeBehavior.INITIALIZE);
        }
    }

    /** The month before; selects the same day there (the month's last day when it is shorter). */
    public void toLastPager() {
        toPager(-1);
    }

    /** The month after; selects the same day there (the month's last day when it is shorter). */
    public void toNextPager() {
        toPager(1);
    }

    private void toPager(int months) {
        check(checkedDate == null ? pageDate.plusMonths(months) : checkedDate.plusMonths(months), DateChangeBehavior.PAGE);
    }

    private void check(LocalDate date, DateChangeBehavior behavior) {
        checkedDate = date;
        pageDate = date.withDayOfMonth(1);
        notifyCalendar();
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(this, date.getYear(), date.getMonthOfYear(), date, behavior);
        }
    }

    /** Draws the month again: a row of weekday names, then a row per week; each day's cell is tagged with its date. */
    public void notifyCalendar() {
        removeAllViews();
        LinearLayout header = addRow();
        for (String name : WEEK) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(name);
            header.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        LocalDate today = new LocalDate();
        LocalDate lastDay = pageDate.dayOfMonth().withMaximumValue();
        LocalDate day = pageDate.withDayOfWeek(DateTimeConstants.MONDAY);
        while (!day.isAfter(lastDay)) {
            LinearLayout row = addRow();
            for (int i = 0; i < 7; i++, day = day.plusDays(1)) {
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                if (day.getMonthOfYear() == pageDate.getMonthOfYear()) {
                    LocalDate date = day;
                    cell.setTag(date);
                    calendarPainter.onDrawDay(cell, date, date.equals(today), date.equals(checkedDate));
                    cell.setOnClickListener(v -> check(date, DateChangeBehavior.CLICK));
                }
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }
}
