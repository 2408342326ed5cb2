/*
 * Robolectric tests for the advanced, careful and standard photo option screens. They cover
 * paging, count input, size steps, toggles, deletion, leaving for the settings screen and the face
 * check before printing. start puts a PrintInfo, the fromcart flag and a start index in the launch
 * intent, builds the activity and idles once so posted setup runs. ok and enter idle the looper
 * around each click. This way the dialog exists before it is looked up, and its click has taken
 * effect before the next assertion.
 */
package fenralix.app.photoprint;

import static fenralix.app.R.id.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import app.dialog.*;
import fenralix.app.photoprint.advanced.*;
import fenralix.app.photoprint.careful.*;
import model.PrintInfo;
import model.PrintItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OptionScreensTest {
    // FaceCheckTest's 120x160 photo, at 4x6
    private static PrintItem photo(boolean face, float cropTop) throws Exception {
        PrintItem item = app.dialog.FaceCheckTest.photo(face, cropTop);
        item.sizeIndex = 1;
        return item;
    }

    /**
     * index picks the photo shown first; the back test checks that fromcart is carried on to the
     * settings intent.
     */
    private <T extends Activity> T start(Class<T> screen, int index, PrintItem... items) {
        PrintInfo info = new PrintInfo();
        for (PrintItem item : items) info.items.add(item);
        Intent intent = new Intent().putExtra("PRINT_INFO", info).putExtra("fromcart", true).putExtra("curIndex", index);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void touch(View v) {
        // The down event is what the screens count as a touch, and performClick then runs the
        // click listener as a tap would.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.performClick();
    }

    /**
     * Fills the number dialog and accepts it, then confirms the follow-up dialog with btn_ok.
     */
    private static void enter(int value) {
        NumberInputDialog d = (NumberInputDialog) ShadowDialog.getLatestDialog();
        d.input.setText("" + value);
        d.findViewById(number_ok).performClick();
        ok(btn_ok);
    }

    private static void ok(int button) {
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void browseShowsPhotoAndPage() throws Exception {
        for (Class<? extends Activity> screen : new Class[] {AdvancedPrintOption1Activity.class, PrintOption1Activity.class}) {
            // Starting at index 1 shows (2/3). Of the two prevs, the second is absorbed at the
            // first photo; of the three nexts, the last is absorbed at the third.
            Activity a = start(screen, 1, photo(false, 0), photo(false, 0), photo(false, 0));
            assertEquals("(2/3)", text(a, picPage));
            assertNotNull(((CropImageView) a.findViewById(cropImageView)).bitmap);
            a.findViewById(btnPrev).performClick();
            a.findViewById(btnPrev).performClick();
            assertEquals("(1/3)", text(a, picPage));
            for (int i = 0; i < 3; i++) a.findViewById(btnNext).performClick();
            assertEquals("(3/3)", text(a, picPage));
        }
    }

    @Test
    public void countStaysInBoundsAndFiveTouchesOpenTheInput() throws Exception {
        PrintItem item = photo(false, 0);
        CarefulPrintOption1Activity c = start(CarefulPrintOption1Activity.class, 0, item);
        // Minus at 1 leaves the count at 1, the lower bound.
        c.findViewById(butMinus).performClick();
        assertEquals("1", text(c, count));
        // Touches one to four raise the count from 1 to 5, and the fifth opens the number input
        // instead.
        for (int i = 0; i < 5; i++) touch(c.findViewById(butPlus));
        assertEquals("5", text(c, count)); // the fifth touch's click is swallowed
        enter(9999);
        assertEquals("9999", text(c, count));
        // Plus at 9999 leaves the count unchanged, so 9999 is the upper bound.
        c.findViewById(butPlus).performClick();
        assertEquals(9999, c.currentItem.count);

        // Advanced: touches on - and + don't add up; the standard screen's count button
        AdvancedPrintOption1Activity a = start(AdvancedPrintOption1Activity.class, 0, photo(false, 0));
        Dialog before = ShadowDialog.getLatestDialog();
        // Three touches on plus and two on minus make five in all but open nothing, so only
        // touches in a row on one button count. The three further touches on minus make five there
        // and open the input.
        for (int i = 0; i < 3; i++) touch(a.findViewById(butPlus));
        for (int i = 0; i < 2; i++) touch(a.findViewById(butMinus));
        assertSame(before, ShadowDialog.getLatestDialog());
        for (int i = 0; i < 3; i++) touch(a.findViewById(butMinus));
        enter(1234);
        assertEquals("1234", text(a, count));
        PrintOption1Activity s = start(PrintOption1Activity.class, 0, photo(false, 0));
        // The standard screen opens the same input from its own count button, with no touch
        // counting.
        s.findViewById(btnCount).performClick();
        enter(7);
        assertEquals(7, s.selectedItem.count);
    }

    @Test
    public void sizeUpNeedsTheResolution() throws Exception {
        PrintItem small = photo(false, 0);
        small.width = 600;
        small.height = 900;
        AdvancedPrintOption1Activity a = start(AdvancedPrintOption1Activity.class, 0, small);
        // 600x900 is below the 750x1050 that 5x7 needs, so the size stays at 4x6. Stepping down
        // needs no check and gives 3x5, with ratio width 35.
        a.findViewById(butIncreaseSize).performClick();
        assertEquals("사이즈를 조절할 수 없습니다.\n(5x7 최소 해상도 750x1050)", ((MessageDialog) ShadowDialog.getLatestDialog()).message);
        assertEquals("4x6", text(a, picSize));
        a.findViewById(butDecreaseSize).performClick();
        assertEquals("3x5", text(a, picSize));
        assertEquals(35, a.cropImageView.ratioWidth);

        // The standard sizes step 6, 10 (10x15), 7
        PrintItem big = photo(false, 0);
        big.sizeIndex = 6;
        big.width = 2400;
        big.height = 2800;
        PrintOption1Activity s = start(PrintOption1Activity.class, 0, big);
        // 2400x2800 meets both larger sizes, so neither step is refused, and stepping down from
        // index 7 returns to 10, not 6.
        s.findViewById(butIncreaseSize).performClick();
        assertEquals("10x15", text(s, picSize));
        s.findViewById(butIncreaseSize).performClick();
        assertEquals("11x14", text(s, picSize));
        s.findViewById(butDecreaseSize).performClick();
        assertEquals(10, big.sizeIndex);
    }

    @Test
    public void togglesRedrawTheirButtons() throws Exception {
        // Each pair is a toggle button and the label it must redraw.
        int[][] toggles = {{butPrintMode, txtPhotoMode}, {butBGEnhance, txtBGFill}, {btnBorder, txtEmoticon}, {butTakenDate, txtTakenDate}};
        for (Class<? extends Activity> screen : new Class[] {CarefulPrintOption1Activity.class, PrintOption1Activity.class}) {
            PrintItem item = photo(false, 0);
            item.takenDate = "2024.05.01";
            // Only the first photo has a taken date, and the second photo lets next move to a
            // photo without one.
            Activity a = start(screen, 0, item, photo(false, 0));
            for (int[] t : toggles) {
                String before = text(a, t[1]);
                a.findViewById(t[0]).performClick();
                assertNotEquals(before, text(a, t[1]));
            }
            assertEquals("이미지맞춤 밝게보정 테두리있음 촬영일있음", text(a, txtPhotoMode) + " " + text(a, txtBGFill) + " " + text(a, txtEmoticon) + " " + text(a, txtTakenDate));
            assertEquals("2024.05.01", ((CropImageView) a.findViewById(cropImageView)).dateText);
            a.findViewById(btnNext).performClick();
            // Without a taken date the toggle is refused with a toast, and the label reads as
            // asserted.
            a.findViewById(butTakenDate).performClick();
            assertEquals("사진에 촬영일 정보가 없습니다.", ShadowToast.getTextOfLatestToast());
            assertEquals("촬영일없음", text(a, txtTakenDate));
        }
    }

    @Test
    public void deleteMiddleThenLastThenAll() throws Exception {
        PrintItem first = photo(false, 0), last = photo(false, 0);
        // The screen starts on the middle of three photos. The first delete removes it and shows
        // the last, the second leaves (1/1), and the third empties the job.
        CarefulPrintOption1Activity c = start(CarefulPrintOption1Activity.class, 1, first, photo(false, 0), last);
        for (int i = 0; i < 3; i++) {
            c.findViewById(btnDelete).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            if (i == 0) assertSame(last, c.currentItem);
            if (i == 1) assertEquals("(1/1)", text(c, picPage));
        }
        // Deleting the only photo starts photo selection and closes this screen.
        assertEquals(CarefulPrintPhotoSelectActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        assertTrue(c.isFinishing());

        PrintOption1Activity s = start(PrintOption1Activity.class, 1, photo(false, 0), photo(false, 0));
        s.findViewById(btnDelete).performClick();
        ok(btn_ok);
        assertEquals("(1/1)", text(s, picPage));
    }

    @Test
    public void backCancelAndConfirmGoToTheSettings() throws Exception {
        // Each row holds a screen, the button that leaves it and the expected settings screen; 0
        // stands for the back key.
        Object[][] runs = {{AdvancedPrintOption1Activity.class, 0, AdvancedPrintSettingActivity.class},
                {CarefulPrintOption1Activity.class, btnCancel, CarefulPrintSettingActivity.class},
                {PrintOption1Activity.class, btnConfirm, PrintSettingActivity.class}};
        for (Object[] run : runs) {
            PrintItem item = photo(false, 0);
            Activity a = start((Class<? extends Activity>) run[0], 0, item);
            if ((int) run[1] == 0) a.onBackPressed(); else a.findViewById((int) run[1]).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(((Class<?>) run[2]).getName(), next.getComponent().getClassName());
            // The started screen must receive the same item instance, with fromcart still set.
            assertSame(item, ((PrintInfo) next.getSerializableExtra("PRINT_INFO")).items.get(0));
            assertTrue(next.getBooleanExtra("fromcart", false));
        }
    }

    /**
     * Confirms the print dialog, then waits up to 200 rounds of 50 ms, moving the looper clock 50
     * ms each round, while the face check's progress dialog shows.
     */
    private static void waitForCheck() throws Exception {
        ok(buttonOk);
        Dialog progress = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 200 && progress.isShowing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void printWithACutFaceEditsThatPhotoOrGoesOnToTheOrder() throws Exception {
        // Both photos have a face. Edit jumps to the second, the one cropped from 60 at the top,
        // showing (2/2), and checkIndex ends at -1.
        AdvancedPrintOption1Activity a = start(AdvancedPrintOption1Activity.class, 0, photo(true, 0), photo(true, 60));
        a.findViewById(btnPrint).performClick();
        waitForCheck();
        ok(btn_option_edit);
        assertEquals("(2/2)", text(a, picPage));
        assertEquals(-1, a.checkIndex);

        // Careful: accepting the photo checks on from there and reaches the order
        CarefulPrintOption1Activity c = start(CarefulPrintOption1Activity.class, 0, photo(true, 60), photo(true, 0));
        c.findViewById(btnPrint).performClick();
        waitForCheck();
        ok(btn_option_keep);
        // Up to 200 rounds of 50 ms until an UploadDialog is the latest dialog.
        for (int i = 0; i < 200 && !(ShadowDialog.getLatestDialog() instanceof UploadDialog); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof UploadDialog);
        assertEquals(38, c.printInfo.jobAction);
    }

    private static org.robolectric.shadows.ShadowActivity shadowOf(Activity a) {
        return org.robolectric.Shadows.shadowOf(a);
    }
}
