package fenralix.app.newcalendar.newcalendar_s8;

import android.app.Activity;

/**
 * Product screen. DispatchClickListener goes back from it.
 */
public class CalendarS8_MakeProductLandscapeActivity extends Activity {
}
