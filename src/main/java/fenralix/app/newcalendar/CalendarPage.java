/*
 * A PageData subtype with no members, used as CalendarProduct's page type.
 */
package fenralix.app.newcalendar;

import model.PageData;

public class CalendarPage extends PageData {
}
