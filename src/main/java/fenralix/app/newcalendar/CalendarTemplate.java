package fenralix.app.newcalendar;

import fenralix.app.newphotobook.PageTemplate;

public class CalendarTemplate extends PageTemplate {
    /** File name in DateOptions.calendarGridDir, fetched from the server when missing; "" for none. */
    public String gridImage = "";
}
