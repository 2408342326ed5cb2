package fenralix.app.newcalendar;

import java.util.ArrayList;

import model.PageProduct;

public class CalendarProduct extends PageProduct<CalendarPage> {
    public ArrayList<CalendarTemplate> templates = new ArrayList<>();
    public String title = "";
    /** "S8" takes its grid images from the calendar_s9 folder of the server. */
    public String series;
}
