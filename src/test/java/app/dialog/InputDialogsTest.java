/*
 * Tests the number, quantity and message dialogs on a Robolectric activity, driving their views
 * and then reading their public fields. Number input regroups typed digits with commas and clamps
 * them to 1..9,999. Quantity keeps both its plus/minus steps and typed values within 1..10, but
 * leaves a typed 0 or an empty field as typed. The message dialog shows the text set before show
 * and records whether Ok or Cancel closed it.
 */
package app.dialog;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InputDialogsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void numberInputGivesTypedCountOnOkAndFocusesField() {
        // The count passed to the constructor is the field's starting text.
        NumberInputDialog d = new NumberInputDialog(activity, 3);
        d.show();
        assertEquals("3", d.input.getText().toString());
        // The looper is idled for 100 ms before the focus check so any focus request the dialog
        // posted has run.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(d.input.hasFocus());
        d.input.setText("1234");
        // Typing 1234 is reformatted to 1,234 in place, while value still reads back as the plain
        // number 1234.
        assertEquals("1,234", d.input.getText().toString());
        d.findViewById(fenralix.app.R.id.number_ok).performClick();
        assertFalse(d.isShowing());
        assertTrue(d.confirmed);
        assertEquals(1234, d.value);

        // A second dialog checks the Cancel path, which closes the dialog and leaves confirmed
        // false.
        NumberInputDialog c = new NumberInputDialog(activity, 5);
        c.show();
        c.findViewById(fenralix.app.R.id.number_cancel).performClick();
        assertFalse(c.isShowing());
        assertFalse(c.confirmed);
    }

    @Test
    public void quantityStepsStayWithinOneToTen() {
        QuantityDialog d = new QuantityDialog(activity);
        // quantity is preset before show. Two plus taps from 9 give 10, not 11, because 10 is the
        // ceiling, and the change sets dirty.
        d.quantity = 9;
        d.show();
        d.findViewById(fenralix.app.R.id.plus_button).performClick();
        d.findViewById(fenralix.app.R.id.plus_button).performClick();
        assertEquals(10, d.quantity);
        assertEquals("10", d.quantityField.getText().toString());
        assertTrue(d.dirty);
        // The minus taps start from the typed 2, not from 10, so typed text feeds quantity. The
        // steps give 2 to 1, then stay at the floor of 1.
        d.quantityField.setText("2");
        d.findViewById(fenralix.app.R.id.minus_button).performClick();
        d.findViewById(fenralix.app.R.id.minus_button).performClick();
        assertEquals(1, d.quantity);
        assertEquals("1", d.quantityField.getText().toString());
    }

    @Test
    public void messageDialogConfirmsOrCancels() {
        MessageDialog3 d = new MessageDialog3(activity);
        d.message = "삭제하시겠습니까?";
        d.show();
        assertEquals("삭제하시겠습니까?", ((TextView) d.findViewById(fenralix.app.R.id.text_message_confirm)).getText().toString());
        d.findViewById(fenralix.app.R.id.btn_ok).performClick();
        assertTrue(d.confirmed);
        assertFalse(d.isShowing());
        // The same dialog is shown again. Cancel turns confirmed back to false after the earlier
        // Ok set it true.
        d.show();
        d.findViewById(fenralix.app.R.id.btn_cancel).performClick();
        assertFalse(d.confirmed);
    }

    @Test
    public void typedCountsAreClampedAndGrouped() {
        NumberInputDialog n = new NumberInputDialog(activity, 1);
        n.show();
        // Each pair is typed text and expected text, and the typed text doubles as the failure
        // message. Empty, 0 and a lone minus become 1. Both 99999 and 12,345 are capped at 9,999.
        String[][] number = {{"", "1"}, {"0", "1"}, {"-", "1"}, {"99999", "9,999"}, {"12,345", "9,999"}, {"9999", "9,999"}};
        for (String[] c : number) {
            n.input.setText(c[0]);
            assertEquals(c[0], c[1], n.input.getText().toString());
        }
        // a locale that groups with a dot still keeps four typed digits
        java.util.Locale locale = java.util.Locale.getDefault();
        try {
            java.util.Locale.setDefault(java.util.Locale.GERMANY);
            n.input.setText("1234");
            assertEquals(1234, n.value);
        } finally {
            java.util.Locale.setDefault(locale);
        }
        QuantityDialog q = new QuantityDialog(activity);
        q.show();
        // Quantity keeps 0 and empty as typed, caps 15 at 10, and lifts -3 to 1.
        String[][] quantity = {{"0", "0"}, {"", ""}, {"15", "10"}, {"-3", "1"}, {"7", "7"}};
        for (String[] c : quantity) {
            q.quantityField.setText(c[0]);
            assertEquals(c[0], c[1], q.quantityField.getText().toString());
        }
    }
}
