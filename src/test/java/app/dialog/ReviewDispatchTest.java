package app.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.google.android.material.textfield.d_2;
import com.google.android.material.textfield.r_2;
import fenralix.app.SNSSettingActivity;
import fenralix.app.newcalendar.CalendarDesignUpdateActivity;

@RunWith(RobolectricTestRunner.class)
public class ReviewDispatchTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void press(ReviewDialog d, String button) {
        WebView page = (WebView) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        ((WebButtonBridge) shadowOf(page).getJavascriptInterface("review")).buttonClicked(button);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void reviewButtonsStoreFlagOrEndThroughStoreFailure() {
        SharedPreferences prefs = activity.getSharedPreferences("fenralix_photo", 0);
        ReviewDialog d = new ReviewDialog(activity);
        d.show();
        press(d, "never");
        assertFalse(d.isShowing());
        assertTrue(prefs.getBoolean("fenralix_review_flag", false));
        d.show();
        press(d, "later");
        assertFalse(d.isShowing());
        assertFalse(prefs.getBoolean("fenralix_review_flag", true));
        prefs.edit().clear().commit();
        d.show();
        press(d, "review");
        assertFalse(d.isShowing());
        assertFalse(prefs.contains("fenralix_review_flag"));
    }

    @Test
    public void photoSelectTapSelectsAndCloseLeavesNothing() throws Exception {
        PhotoSelectDialog d = new PhotoSelectDialog(activity);
        for (int i = 0; i < 2; i++) {
            File f = File.createTempFile("photo", ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            d.adapter.items.add(f.getPath());
        }
        d.show();
        GridView grid = d.findViewById(R.id.photo_grid);
        d.adapter.getView(1, null, grid).performClick();
        assertFalse(d.isShowing());
        assertEquals(1, d.selected);
        assertEquals(d.adapter.items.get(1), d.selectedItem);

        PhotoSelectDialog c = new PhotoSelectDialog(activity);
        c.show();
        c.findViewById(R.id.btn_photo_close).performClick();
        assertFalse(c.isShowing());
        assertEquals(-1, c.selected);
    }

    @Test
    public void dispatcherClosesGoesBackAndOpensSettings() {
        MessageDialog m = new MessageDialog(activity, "알림", "");
        m.show();
        new DispatchClickListener(m, 0).onClick(null);
        assertFalse(m.isShowing());

        CalendarDesignUpdateActivity screen = Robolectric.buildActivity(CalendarDesignUpdateActivity.class).setup().get();
        new DispatchClickListener(screen, 22).onClick(null);
        assertTrue(screen.isFinishing());

        TextView sns = new TextView(activity);
        new DispatchClickListener(sns, 7).onClick(sns);
        assertEquals(SNSSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dispatcherClearsFieldAndTogglesPassword() {
        EditText field = new EditText(activity);
        View clearIcon = new View(activity);
        field.setText("abc");
        new DispatchClickListener(new d_2(field, clearIcon), 9).onClick(clearIcon);
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, clearIcon.getVisibility());

        EditText password = new EditText(activity);
        View eye = new View(activity);
        password.setText("secret");
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        password.setSelection(3);
        DispatchClickListener toggle = new DispatchClickListener(new r_2(password, eye), 11);
        toggle.onClick(eye);
        assertNull(password.getTransformationMethod());
        assertTrue(eye.isActivated());
        assertEquals(3, password.getSelectionEnd());
        toggle.onClick(eye);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(eye.isActivated());
    }
}
