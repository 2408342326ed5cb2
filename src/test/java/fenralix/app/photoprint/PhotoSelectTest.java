/*
 * Robolectric tests for the advanced and careful photo selection screens; select's parameter type
 * shows that the careful screen is a subclass of the advanced one. photos writes three JPEGs into
 * the shadow Pictures folder. select taps all three, presses done and answers every low-resolution
 * question before the final confirmation. asked is left holding the number of questions, which
 * each test checks alongside the PrintInfo that was forwarded or returned.
 */
package fenralix.app.photoprint;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Environment;
import android.widget.GridView;
import app.dialog.ProgressResultDialog;
import app.dialog.SimpleResultDialog;
import fenralix.app.R;
import fenralix.app.photoprint.advanced.AdvancedPrintPhotoSelectActivity;
import fenralix.app.photoprint.advanced.AdvancedPrintSettingActivity;
import fenralix.app.photoprint.careful.CarefulPrintPhotoSelectActivity;
import java.io.File;
import java.io.FileOutputStream;
import model.PrintInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSelectTest {
    /**
     * Set by select and read by the tests after it returns.
     */
    int asked;

    // A 600x900 photo taken 2024:05:01 (enough for 4x6), 300x450 and 200x300
    private void photos() throws Exception {
        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        album.mkdirs();
        for (int i = 0; i < 3; i++) {
            File f = new File(album, i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Dividing by i + 1 gives 600x900, 300x450 and 200x300, and the decode check makes
                // sure each file is a readable image.
                Bitmap.createBitmap(600 / (i + 1), 900 / (i + 1), Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 50, out);
            }
            assertNotNull(BitmapFactory.decodeFile(f.getPath()));
        }
        // Only the first photo gets an original date, which must come back as takenDate in dotted
        // form.
        ExifInterface exif = new ExifInterface(album + "/0.jpg");
        exif.setAttribute("DateTimeOriginal", "2024:05:01 10:00:00");
        exif.saveAttributes();
    }

    // Taps the photos, done, answers each low-resolution question (apply to all ticked), confirms
    private Activity select(Class<? extends AdvancedPrintPhotoSelectActivity> screen, Intent intent, boolean addSmall) throws Exception {
        photos();
        AdvancedPrintPhotoSelectActivity a = Robolectric.buildActivity(screen, intent).setup().get();
        GridView grid = a.findViewById(R.id.photo_grid);
        for (int i = 0; i < 3; i++) grid.performItemClick(null, i, i);
        a.findViewById(R.id.btn_done).performClick();
        android.app.Dialog d;
        // Each ProgressResultDialog is a low-resolution question. The loop stops at the first
        // other dialog, which must be the SimpleResultDialog.
        for (asked = 0; (d = next()) instanceof ProgressResultDialog; asked++) {
            ((ProgressResultDialog) d).applyAllBox.setChecked(true);
            d.findViewById(addSmall ? R.id.btn_ok : R.id.btn_cancel).performClick();
        }
        assertTrue(d instanceof SimpleResultDialog);
        d.findViewById(R.id.btn_ok).performClick();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /**
     * Up to 100 rounds of 20 ms for a showing dialog. When none appears it returns null, which
     * fails the instanceof check in select.
     */
    private android.app.Dialog next() throws Exception {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) return d;
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void selectedPhotosGoToTheSettingsScreen() throws Exception {
        Activity a = select(AdvancedPrintPhotoSelectActivity.class, new Intent(), true);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AdvancedPrintSettingActivity.class.getName(), next.getComponent().getClassName());
        PrintInfo info = (PrintInfo) next.getSerializableExtra("PRINT_INFO");
        // Accepting the one question with apply to all keeps all three photos, and the second gets
        // size index 1.
        assertEquals(37, info.jobAction);
        assertEquals(1, asked);
        assertEquals(3, info.items.size());
        assertEquals("2024.05.01", info.items.get(0).takenDate);
        assertEquals(1, info.items.get(1).sizeIndex);
    }

    @Test
    public void addPhotosReturnsThemLeavingDeclinedOnesOut() throws Exception {
        // With addPhoto the screen returns a result instead of starting the settings screen, and
        // PRINT_SIZE 0 gives the returned items size index 0.
        Activity a = select(CarefulPrintPhotoSelectActivity.class, new Intent().putExtra("addPhoto", true).putExtra("PRINT_SIZE", 0), false);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        PrintInfo info = (PrintInfo) shadowOf(a).getResultIntent().getSerializableExtra("PRINT_INFO");
        // Declining asks twice and leaves out both small photos, keeping only the 600x900 one.
        assertEquals(2, asked);
        assertEquals(1, info.items.size());
        assertEquals(0, info.items.get(0).sizeIndex);
    }
}
