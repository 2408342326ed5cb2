/*
 * Robolectric tests for single building blocks of the print screens. The confirm, option and list
 * choice dialogs are each checked by the field a button click sets, and CropImageView is checked
 * drawing a photo into a fixed-size view. One plain Activity, built for each test instance, hosts
 * every dialog and the view.
 */
package fenralix.app.photoprint;

import static fenralix.app.R.id.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import app.dialog.ConfirmDialog;
import app.dialog.ListChoiceDialog;
import app.dialog.OptionDialog;
import java.io.File;
import java.io.FileOutputStream;
import model.PrintItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import util.PrintUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintPartsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void confirmDialogButtonsAnswer() {
        ConfirmDialog yes = new ConfirmDialog(activity, "3장으로 변경하시겠습니까?");
        yes.show();
        // btn_ok sets confirmed and dismisses the dialog; btn_cancel dismisses it and leaves
        // confirmed false.
        yes.findViewById(btn_ok).performClick();
        assertTrue(yes.confirmed);
        assertFalse(yes.isShowing());
        ConfirmDialog no = new ConfirmDialog(activity, "?");
        no.show();
        no.findViewById(btn_cancel).performClick();
        assertFalse(no.confirmed);
        assertFalse(no.isShowing());
    }

    @Test
    public void cropViewDrawsPhotoWithFrame() throws Exception {
        // 400x200 red photo, 4x6 paper: the frame is 300x200 in the middle.
        File f = File.createTempFile("photo", ".png");
        Bitmap photo = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(f)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PrintItem item = new PrintItem();
        item.path = f.getPath();
        item.sizeIndex = 1;
        item.ratioWidth = PrintUtils.getRatioWidth(1);
        item.ratioHeight = PrintUtils.getRatioHeight(1);
        CropImageView view = new CropImageView(activity);
        // The view is measured and laid out by hand to 400x400 because it is never attached to a
        // window.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        view.show(item);
        assertEquals("", view.dateText);
        // The 400x200 photo is centred vertically, so (400 - 200) / 2 = 100 gives offsetY. In view
        // pixels the crop frame runs from 50 to 350.
        assertEquals(50f, (view.cropLeft - view.offsetX) * view.scaleX, 0.5f);
        assertEquals(350f, (view.cropRight - view.offsetX) * view.scaleX, 0.5f);
        assertEquals(100f, view.offsetY, 0.5f);
        Bitmap shot = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        // Inside the frame the photo is unchanged, the frame edge at x 50 is drawn white, and
        // outside it at x 20 the photo is dimmed so that red falls between 0 and 200.
        assertEquals(Color.RED, shot.getPixel(200, 200));
        assertEquals(Color.WHITE, shot.getPixel(50, 200));
        int dimmed = shot.getPixel(20, 200);
        assertTrue(Color.red(dimmed) > 0 && Color.red(dimmed) < 200);
    }

    @Test
    public void optionAndListDialogsReportTheChoice() {
        // Each row holds a button, then whether selected and stop must be set: edit sets neither,
        // keep sets selected, and all sets both.
        int[][] outcomes = {{btn_option_edit, 0, 0}, {btn_option_keep, 1, 0}, {btn_option_all, 1, 1}};
        for (int[] o : outcomes) {
            OptionDialog d = new OptionDialog(activity, new PrintItem());
            d.show();
            d.findViewById(o[0]).performClick();
            assertEquals(o[1] == 1, d.selected);
            assertEquals(o[2] == 1, d.stop);
        }
        ListChoiceDialog closed = new ListChoiceDialog(activity, "사이즈", new String[] {"3x5", "4x6"});
        closed.show();
        closed.findViewById(btn_close).performClick();
        // Closing without a pick leaves selectedIndex at -1.
        assertEquals(-1, closed.selectedIndex);
        ListChoiceDialog picked = new ListChoiceDialog(activity, "사이즈", new String[] {"3x5", "4x6"});
        picked.show();
        ListView list = picked.findViewById(list_choice);
        // Picking position 1 records it and dismisses the dialog.
        list.performItemClick(null, 1, 1);
        assertEquals(1, picked.selectedIndex);
        assertFalse(picked.isShowing());
    }
}
