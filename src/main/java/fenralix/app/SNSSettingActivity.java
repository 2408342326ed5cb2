package fenralix.app;

import android.app.Activity;

/**
 * SNS settings screen. DispatchClickListener kind 7 opens it.
 */
public class SNSSettingActivity extends Activity {
}
