// Stand-in for ncalendar's DateChangeBehavior (ncalendar is not served here): what changed the selected date.
package com.necer.enumeration;

public enum DateChangeBehavior {
    /** The date selected by default, reported when the listener is set. */
    INITIALIZE,
    /** A day tapped. */
    CLICK,
    /** A month paged with toLastPager / toNextPager. */
    PAGE
}
