// Stand-in for ncalendar's CalendarPainter (ncalendar is not served here): draws one day cell.
package com.necer.painter;

import android.widget.TextView;

import org.joda.time.LocalDate;

public interface CalendarPainter {
    void onDrawDay(TextView cell, LocalDate date, boolean isToday, boolean isChecked);
}
