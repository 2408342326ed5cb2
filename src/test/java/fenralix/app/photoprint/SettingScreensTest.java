/*
 * Drives the photo print setting screens under Robolectric. Each test builds a cart of synthetic
 * photos, starts one screen with it, taps rows and buttons, and answers the dialogs that follow.
 * It then checks the items' fields, the dialog left showing, or the Intent of the next started
 * activity. The helpers keep no state: click, choose and enterCount act on the latest Dialog and
 * pickItem on the latest AlertDialog, so each must follow the tap that opens that dialog. Every
 * step idles the main looper so posted work runs before the assertions.
 */
package fenralix.app.photoprint;

import static fenralix.app.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.*;
import app.dialog.*;
import fenralix.app.photoprint.advanced.*;
import fenralix.app.photoprint.careful.*;
import model.PrintInfo;
import model.PrintItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

/**
 * NATIVE graphics mode backs bitmaps with real pixel data instead of Robolectric's legacy shadows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingScreensTest {
    // FaceCheckTest's 120x160 photo; the job gives its size
    private static PrintItem photo(boolean face, int cropTop, int width, String date) throws Exception {
        PrintItem item = FaceCheckTest.photo(face, cropTop);
        item.width = width;
        // Height keeps a 3:4 ratio with integer division: 2000 gives 2666, 600 gives 800, and 120
        // gives back 160.
        item.height = width * 4 / 3;
        // Every photo starts from size index 6, the value the size-row assertions step from.
        item.sizeIndex = 6;
        item.takenDate = date;
        return item;
    }

    /**
     * Passes a fresh cart holding items in order as PRINT_INFO, with fromcart set. The checked
     * flag presets faceCheckShown; when it is false, the print tests must answer a consent dialog
     * with buttonOk before the face check starts.
     */
    private static <T extends Activity> T start(Class<T> screen, boolean checked, PrintItem... items) {
        PrintInfo info = new PrintInfo();
        info.faceCheckShown = checked;
        for (PrintItem item : items) info.items.add(item);
        // setup() takes the activity through create, start and resume, so its list and buttons
        // exist before the first tap.
        T activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("PRINT_INFO", info).putExtra("fromcart", true)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static View row(Activity activity, int position) {
        // Builds a detached row view straight from the adapter without any layout pass; the
        // careful test lays out its list instead and reads a real child.
        ListView list = activity.findViewById(list_setting);
        return list.getAdapter().getView(position, null, list);
    }

    private static Dialog last() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Idles after the click so that a dialog it opens becomes the latest one for the next helper.
     */
    private static void click(int id) {
        last().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void choose(int which) {
        ((ListView) last().findViewById(list_choice)).performItemClick(null, which, which);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Confirms the number input with number_ok, then the dialog shown after it with btn_ok.
     */
    private static void enterCount(String count) {
        ((EditText) last().findViewById(fenralix.app.R.id.count)).setText(count);
        click(number_ok);
        click(btn_ok);
    }

    private static void pickItem(int which) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
        ShadowLooper.idleMainLooper();
    }

    // Runs the face check to its end
    private static void awaitCheck() throws Exception {
        // Fails at once unless the tap that started the check left a ProgressDialog showing.
        Dialog d = last();
        assertTrue(d instanceof ProgressDialog);
        // Polls at most 200 times, about ten seconds: the real sleep lets background work run
        // while each idle advances the looper clock by 50 ms.
        for (int i = 0; i < 200 && d.isShowing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertFalse(d.isShowing());
        ShadowLooper.idleMainLooper();
    }

    private static Intent next(Activity activity, Class<?> screen) {
        // Pops the next started Intent, so two calls in a row check two separate launches.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Every screen change under test must carry fromcart onward.
        assertTrue(intent.getBooleanExtra("fromcart", false));
        return intent;
    }

    @Test
    public void standardRowsSetCountSizeAndDate() throws Exception {
        PrintSettingActivity s = start(PrintSettingActivity.class, false, photo(false, 0, 2000, "2024:05:01"), photo(false, 0, 600, null));
        View r = row(s, 0);
        r.findViewById(row_count).performClick();
        enterCount("3");
        assertEquals(3, s.printInfo.items.get(0).count);
        // 6 → 10 → 7, while a small photo keeps its size
        r.findViewById(row_size).performClick();
        r.findViewById(row_size).performClick();
        assertEquals("11x14", ((TextView) r.findViewById(row_size)).getText().toString());
        // The 600-wide photo refuses the size change: its index stays 6 and a message dialog
        // explains why.
        row(s, 1).findViewById(row_size).performClick();
        assertEquals(6, s.printInfo.items.get(1).sizeIndex);
        assertTrue(((TextView) last().findViewById(text_message)).getText().toString().startsWith("사이즈를 조절할 수 없습니다."));
        // The notice (ticked away), the chooser; no date, no chooser
        r.findViewById(row_date).performClick();
        ((CheckBox) last().findViewById(check_never)).setChecked(true);
        click(btn_confirm);
        pickItem(0);
        assertEquals(1, s.printInfo.items.get(0).showDate);
        // A photo with no taken date gets an InfoDialog instead of the chooser.
        row(s, 1).findViewById(row_date).performClick();
        assertTrue(last() instanceof InfoDialog);
        s.findViewById(btn_setting_back).performClick();
        click(btn_ok);
        assertTrue(s.isFinishing());
    }

    @Test
    public void standardAcceptedFaceCutGoesOnToTheOrder() throws Exception {
        // With faceCheckShown preset, printing skips consent and goes straight into the face
        // check.
        PrintSettingActivity s = start(PrintSettingActivity.class, true, photo(true, 60, 120, null));
        s.findViewById(btn_setting_print).performClick();
        awaitCheck();
        click(btn_option_keep);
        ShadowLooper.idleMainLooper();
        // Keeping the cut starts a second check; when it ends, the upload dialog is showing.
        awaitCheck();
        assertTrue(last() instanceof UploadDialog);
        assertEquals(0, s.printInfo.jobAction);
    }

    @Test
    public void standardAddsPhotosOpensApplyToAllAndEditsAFaceCut() throws Exception {
        PrintSettingActivity s = start(PrintSettingActivity.class, false, photo(true, 0, 120, null), photo(true, 60, 120, null));
        s.findViewById(btn_setting_add).performClick();
        // The third size choice reaches the photo picker as PRINT_SIZE 2.
        choose(2);
        Intent intent = next(s, PhotoSelectMainActivity.class);
        assertEquals(2, intent.getIntExtra("PRINT_SIZE", -1));
        assertTrue(intent.getBooleanExtra("addPhoto", false));
        // The same cart object is shared through PrintCartHolder while the picker is open.
        assertSame(s.printInfo, PrintCartHolder.getInstance().cart);
        PrintInfo chosen = new PrintInfo();
        chosen.items.add(photo(false, 0, 120, null));
        // The one picked photo is appended to the two already in the cart, making three rows.
        shadowOf(s).receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra("PRINT_INFO", chosen));
        assertEquals(3, ((ListView) s.findViewById(list_setting)).getAdapter().getCount());
        s.findViewById(btn_setting_all).performClick();
        assertSame(s.printInfo, next(s, PrintOption2Activity.class).getSerializableExtra("PRINT_INFO"));
        s.findViewById(btn_setting_print).performClick();
        click(buttonOk);
        awaitCheck();
        click(btn_option_edit);
        // Only the second photo, cropped from 60, is sent to editing, and the setting screen
        // closes.
        assertEquals(1, next(s, PrintOption1Activity.class).getIntExtra("curIndex", -1));
        assertTrue(s.isFinishing());
    }

    @Test
    public void applyToAllSetsSizeAndPrinterAndFaceCutEdits() throws Exception {
        PrintOption2Activity o = start(PrintOption2Activity.class, false, photo(false, 0, 120, null), photo(true, 60, 120, null));
        o.findViewById(btn_option2_print).performClick();
        click(buttonOk);
        awaitCheck();
        click(btn_option_edit);
        assertEquals(1, next(o, PrintOption1Activity.class).getIntExtra("curIndex", -1));
        PrintItem small = photo(false, 0, 600, null);
        small.place = "매장";
        // A fresh screen tests apply-to-all: one large photo and one 600-wide photo with a place
        // set.
        o = start(PrintOption2Activity.class, false, photo(false, 0, 2000, null), small);
        o.findViewById(spec).performClick();
        choose(10);
        click(btn_ok);
        o.findViewById(btn_option2_printer).performClick();
        click(btn_ok);
        o.findViewById(btn_option2_apply).performClick();
        click(btn_ok);
        // Size 10 reaches only the large photo; the small one keeps 6 but still takes printer 1,
        // and an InfoDialog reports the skipped item.
        assertEquals(10, o.printInfo.items.get(0).sizeIndex);
        assertEquals(6, o.printInfo.items.get(1).sizeIndex);
        assertEquals(1, o.printInfo.items.get(1).printer);
        assertTrue(last() instanceof InfoDialog);
    }

    @Test
    public void applyToAllAcceptedFaceCutChecksOnToTheOrder() throws Exception {
        // Standard after the check and after the consent; advanced
        Object[][] runs = {{PrintOption2Activity.class, true}, {PrintOption2Activity.class, false}, {AdvancedPrintOption2Activity.class, true}};
        for (Object[] run : runs) {
            // Each run starts a fresh screen with its own cart.
            Activity o = start((Class<? extends Activity>) run[0], (boolean) run[1], photo(true, 60, 120, null));
            o.findViewById(btn_option2_print).performClick();
            // Consent is answered only when faceCheckShown was not preset.
            if (!(boolean) run[1]) click(buttonOk);
            awaitCheck();
            click(btn_option_keep);
            awaitCheck();
            assertTrue(last() instanceof UploadDialog);
        }
    }

    @Test
    public void carefulRowsAddPhotosAndPrint() throws Exception {
        CarefulPrintSettingActivity s = start(CarefulPrintSettingActivity.class, true, photo(false, 0, 2000, "2024:05:01"));
        ((ListView) s.findViewById(list_setting)).layout(0, 0, 480, 800);
        View r = ((ListView) s.findViewById(list_setting)).getChildAt(0);
        r.findViewById(row_count).performClick();
        enterCount("4");
        assertEquals(4, s.printInfo.items.get(0).count);
        r.findViewById(row_size).performClick();
        // One tap here moves size 6 straight to 7.
        assertEquals(7, s.printInfo.items.get(0).sizeIndex);
        r.findViewById(row_date).performClick();
        // No never-again tick is needed before confirming on this screen.
        click(btn_confirm);
        pickItem(0);
        assertEquals(1, s.printInfo.items.get(0).showDate);
        s.findViewById(btn_setting_add).performClick();
        choose(9);
        Intent intent = next(s, CarefulPrintPhotoSelectActivity.class);
        PrintInfo chosen = new PrintInfo();
        chosen.items.add(photo(true, 60, 120, null));
        // The picked photo is appended after the first, for two items.
        shadowOf(s).receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra("PRINT_INFO", chosen));
        assertEquals(2, s.printInfo.items.size());
        s.findViewById(btn_setting_print).performClick();
        awaitCheck();
        click(btn_option_keep);
        ShadowLooper.idleMainLooper();
        awaitCheck();
        assertTrue(last() instanceof UploadDialog);
        assertEquals(38, s.printInfo.jobAction);
    }

    @Test
    public void advancedRowsAndFaceCutEdit() throws Exception {
        AdvancedPrintSettingActivity s = start(AdvancedPrintSettingActivity.class, false, photo(true, 60, 120, null), photo(false, 0, 600, null));
        View r = row(s, 0);
        r.findViewById(row_count).performClick();
        enterCount("5");
        r.findViewById(row_minus).performClick();
        // Count 5 from the input, then one minus tap, leaves 4.
        assertEquals(4, s.printInfo.items.get(0).count);
        // Five touches on one button open the number input; its count goes to the row
        View minus = r.findViewById(row_minus), plus = r.findViewById(row_plus);
        Dialog before = last();
        for (View v : new View[] {plus, plus, plus, minus, minus, minus, minus})
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Three plus touches then four minus touches never reach five in a row on one button, so
        // no new dialog has opened.
        assertSame(before, last());
        // This fifth consecutive minus touch opens the number input.
        minus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        enterCount("7");
        assertEquals("7", ((TextView) r.findViewById(row_count)).getText().toString());
        minus.performClick();
        // The input set 7 and a minus click took it to 6.
        assertEquals(6, s.printInfo.items.get(0).count);
        r.findViewById(row_border).performClick();
        pickItem(1);
        // The second border choice stores border 0.
        assertEquals(0, s.printInfo.items.get(0).border);
        s.findViewById(btn_setting_print).performClick();
        click(buttonOk);
        awaitCheck();
        click(btn_option_edit);
        // The face cut is on the first photo, so editing opens at index 0.
        assertEquals(0, next(s, AdvancedPrintOption1Activity.class).getIntExtra("curIndex", -1));
        r.findViewById(row_preview).performClick();
        // Tapping a row's preview opens the same editor at that row's index.
        assertEquals(0, next(s, AdvancedPrintOption1Activity.class).getIntExtra("curIndex", -1));
        row(s, 1).findViewById(row_remove).performClick();
        click(btn_remove_ok);
        // Removing the second row leaves one item.
        assertEquals(1, s.printInfo.items.size());
        s.findViewById(btn_setting_all).performClick();
        next(s, AdvancedPrintOption2Activity.class);
        r.findViewById(row_paper).performClick();
        pickItem(1);
        // The second paper choice stores printType 2.
        assertEquals(2, s.printInfo.items.get(0).printType);
        row(s, 0).findViewById(row_remove).performClick();
        click(btn_remove_ok);
        // Removing the last remaining photo sends the user back to photo selection.
        next(s, AdvancedPrintPhotoSelectActivity.class);
    }

    @Test
    public void advancedApplyToAllFaceCutEdits() throws Exception {
        // Starting with faceCheckShown preset skips consent, so printing goes straight to the face
        // check and its edit option.
        AdvancedPrintOption2Activity o = start(AdvancedPrintOption2Activity.class, true, photo(true, 60, 120, null));
        o.findViewById(btn_option2_print).performClick();
        awaitCheck();
        click(btn_option_edit);
        assertEquals(0, next(o, AdvancedPrintOption1Activity.class).getIntExtra("curIndex", -1));
    }
}
