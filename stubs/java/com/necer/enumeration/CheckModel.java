// Stand-in for ncalendar's CheckModel (ncalendar is not served here): how the calendar selects a day.
package com.necer.enumeration;

public enum CheckModel {
    /** One day selected at a time; today to begin with, and a day of each new page. */
    SINGLE_DEFAULT_CHECKED
}
