package fenralix.app.newcalendar;

import android.app.Activity;

/**
 * Product screen. DispatchClickListener goes back from it.
 */
public class CalendarDesignUpdateActivity extends Activity {
}
