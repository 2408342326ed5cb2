/*
 * Tests the face-check ProgressDialog and the FaceCheckDialog consent dialog under Robolectric
 * with native graphics. photo draws a PNG and wraps it in a PrintItem. run puts the items into a
 * PrintInfo, shows a ProgressDialog and keeps pumping the main looper until the dialog closes
 * itself. The first test checks that a face cut by the crop stops the run there with state 1, and
 * that once that face is accepted a later run finishes with state 2 and full progress. The other
 * tests check the flags set by each button and by back.
 */
package app.dialog;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import java.io.File;
import java.io.FileOutputStream;
import model.PrintInfo;
import model.PrintItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceCheckTest {
    /**
     * One Activity is built per test instance and serves as the context for every dialog shown
     * here.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    // A 120x160 photo with a skin-coloured oval face at 40..80 x 40..95 (or none); the crop starts at cropTop
    public static PrintItem photo(boolean face, float cropTop) throws Exception {
        // The bitmap is sized to match the width and height set on the item below, so the crop
        // values and the oval share one pixel space.
        Bitmap b = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(0xFF3060A0);
        Paint p = new Paint();
        p.setColor(0xFFE0AC8C);
        if (face) c.drawOval(new RectF(40, 40, 80, 95), p);
        File f = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Robolectric's native graphics must first decode on the main thread, not on four workers at once
        assertNotNull(BitmapFactory.decodeFile(f.getPath()));
        PrintItem item = new PrintItem();
        item.path = f.getPath();
        item.width = 120;
        item.height = 160;
        // The oval spans 40 to 95 vertically. With cropTop 0 it lies wholly inside the 0..160
        // crop. With cropTop 60 the crop's top edge runs through it, so the face is cut.
        item.cropTop = cropTop;
        item.cropRight = 120;
        item.cropBottom = 160;
        return item;
    }

    /**
     * run needs the dialog to close on its own; a dialog still showing after the loop fails the
     * final assertion.
     */
    private ProgressDialog run(PrintItem... items) throws Exception {
        PrintInfo info = new PrintInfo();
        for (PrintItem item : items) info.items.add(item);
        ProgressDialog d = new ProgressDialog(activity, info);
        d.show();
        // Each round sleeps so the background work can advance, then idles the looper so results
        // posted to the main thread are delivered. The loop allows 200 rounds of 50 ms, about ten
        // seconds.
        for (int i = 0; i < 200 && d.isShowing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertFalse(d.isShowing());
        return d;
    }

    @Test
    public void cutFaceGivesState1AtThatPhotoElseState2() throws Exception {
        // The face-free-edge photo comes first and the cut photo second. The run stops at the cut
        // photo: count ends at 1, one region is recorded for it, and only the first photo is
        // marked ignored.
        PrintItem inside = photo(true, 0), cut = photo(true, 60);
        ProgressDialog d = run(inside, cut);
        assertEquals(1, d.state);
        assertEquals(1, d.count);
        assertTrue(d.stopped);
        assertEquals(1, cut.regions.size());
        assertTrue(inside.faceIgnored);
        assertFalse(cut.faceIgnored);

        // Accepting the cut face lets the next run pass without detecting again
        cut.faceIgnored = true;
        // A face-free third photo is added. count reaches 3 because all three items pass. The cut
        // photo still has exactly one region.
        d = run(inside, cut, photo(false, 0));
        assertEquals(2, d.state);
        assertEquals(3, d.count);
        assertEquals(1, cut.regions.size());
        assertEquals(100, d.progressBar.getProgress());
    }

    @Test
    public void buttonsAndBackSetTheirFlags() throws Exception {
        // Each button gets a fresh dialog. Ok leaves ready false and the other two set it true. No
        // button sets stopped, and every one cancels the task.
        int[] buttons = {R.id.buttonCancel, R.id.closeButton, R.id.buttonOk};
        for (int id : buttons) {
            ProgressDialog d = new ProgressDialog(activity, new PrintInfo());
            d.show();
            d.findViewById(id).performClick();
            assertFalse(d.isShowing());
            assertEquals(id != R.id.buttonOk, d.ready);
            assertFalse(d.stopped);
            assertTrue(d.task.isCancelled());
        }
        // Back differs from the buttons: it sets stopped and state -1 and leaves ready false.
        ProgressDialog d = new ProgressDialog(activity, new PrintInfo());
        d.show();
        d.onBackPressed();
        assertFalse(d.isShowing());
        assertTrue(d.stopped);
        assertEquals(-1, d.state);
        assertFalse(d.ready);
    }

    @Test
    public void consentButtonsGiveAcceptedOrRetry() {
        // Button order matters: index 0 (Ok) alone sets accepted, index 2 (Retry) alone sets
        // retry, and Cancel sets neither.
        int[] buttons = {R.id.buttonOk, R.id.buttonCancel, R.id.buttonRetry};
        for (int i = 0; i < 3; i++) {
            FaceCheckDialog d = new FaceCheckDialog(activity);
            d.show();
            d.findViewById(buttons[i]).performClick();
            assertFalse(d.isShowing());
            assertEquals(i == 0, d.accepted);
            assertEquals(i == 2, d.retry);
        }
    }
}
