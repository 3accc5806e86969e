/*
 * Holds the state of one day cell. The weekday and day labels and the today flag are fixed at
 * construction, while selected and hasPlan start false and change through their setters.
 */
package tai.mengzhu.circle.entity;

import java.util.Date;

/**
 * One day of the week strip: its labels, whether it is today, selected, and has a stored plan.
 */
public class CalendarDay {
    private final String weekday;
    private final String day;
    private final boolean isToday;
    private boolean selected;
    private boolean hasPlan;

    /**
     * Only weekday, day and isToday are kept from the arguments.
     */
    public CalendarDay(Date date, String weekday, String day, boolean isToday) {
        this.weekday = weekday;
        this.day = day;
        this.isToday = isToday;
    }

    public String getWeekday() {
        return weekday;
    }

    public String getDay() {
        return day;
    }

    public boolean isToday() {
        return isToday;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isHasPlan() {
        return hasPlan;
    }

    public void setHasPlan(boolean hasPlan) {
        this.hasPlan = hasPlan;
    }
}
