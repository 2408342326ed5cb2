/*
 * Tests message, confirm, choice, size-and-price, product and photo-preview dialogs on a
 * Robolectric activity, setting public fields before show and reading views and flags afterwards.
 * text and bitmapWidth read a view's text or its bitmap's width. awaitImage waits for a drawable
 * loaded on other threads to replace the current one. sizes builds options named A4, A3, A2 … with
 * width labels W0, W1 …. photo writes an 8x8 PNG, so a loaded image is recognised by its width of
 * 8.
 */
package app.dialog;

import static fenralix.app.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LibraryDialogsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static int bitmapWidth(Dialog d, int id) {
        return ((BitmapDrawable) ((ImageView) d.findViewById(id)).getDrawable()).getBitmap().getWidth();
    }

    // The image loader decodes on its own threads and posts the image to the main looper.
    private static void awaitImage(Dialog d, int id) throws InterruptedException {
        ImageView view = d.findViewById(id);
        Drawable shown = view.getDrawable();
        // The loop stops once the drawable differs from the one shown at the start, or after 100
        // rounds of 50 ms. It never fails by itself; the width check that follows does.
        for (int i = 0; i < 100 && view.getDrawable() == shown; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static ArrayList<shop.OptionItem> sizes(int n) {
        ArrayList<shop.OptionItem> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            shop.OptionItem o = new shop.OptionItem();
            // The name counts down from A4 as i rises: i 0 gives A4 and i 2 gives A2.
            o.name = "A" + (4 - i);
            o.widthLabel = "W" + i;
            list.add(o);
        }
        return list;
    }

    private static String photo() throws Exception {
        File f = File.createTempFile("photo", ".png");
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    @Test
    public void messageAndConfirmDialogsReport() {
        // Passing null and 400 gives a main layout 360 wide. The confirm button then closes the
        // dialog.
        MessageDialog2 m = new MessageDialog2(activity, null, 400);
        m.show();
        assertEquals(360, m.findViewById(layout_main).getLayoutParams().width);
        m.findViewById(btn_message_confirm).performClick();
        assertFalse(m.isShowing());

        boolean[] canceled = {false};
        ConfirmDialog2 c = new ConfirmDialog2(activity, "t", "b", "취소", "확인", true, true);
        // The cancel listener flips a one-element array, because the lambda cannot assign a local.
        // It is checked only after the looper is idled, so anything the cancel posted has been
        // delivered.
        c.setOnCancelListener(d -> canceled[0] = true);
        c.show();
        c.findViewById(btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(canceled[0]);

        ConfirmDialog3 n = new ConfirmDialog3(activity, "t", "s", "d", "n", "n");
        n.show();
        // Back leaves ConfirmDialog3 open. Only the positive button sets confirmed.
        n.onBackPressed();
        assertTrue(n.isShowing());
        n.findViewById(positive).performClick();
        assertTrue(n.confirmed);
    }

    @Test
    public void sizeListsPickByNameOrIndex() {
        ChoiceDialog2 c = new ChoiceDialog2(activity);
        c.options = sizes(3);
        // With a preset A4 and the width dimension, the label joins the name with that option's
        // width label, W0. Close leaves confirmed false.
        c.selectedValue = "A4";
        c.dimension = "width";
        c.show();
        assertEquals("A4 (W0)", text(c, text_label));
        c.findViewById(btn_close).performClick();
        assertFalse(c.confirmed);
        c = new ChoiceDialog2(activity);
        c.options = sizes(3);
        c.show();
        ((View) c.rows.get(2)).performClick();
        assertEquals("A2", c.selectedValue);
        assertTrue(c.confirmed);

        OptionPickerDialog p = new OptionPickerDialog(activity, new String[] {"10x15", "13x18"}, 0);
        p.options = sizes(2);
        p.show();
        // The label pairs the option name at the starting index 0 with the string array's entry
        // there, 10x15.
        assertEquals("A4 (10x15)", text(p, text_label));
        ((View) p.optionViews.get(1)).findViewById(radio_item).performClick();
        assertEquals(1, p.selectedIndex);
        assertTrue(p.changed);
        // up to ten rows sit at the bottom, more in the centre
        for (int n : new int[] {10, 11}) {
            c = new ChoiceDialog2(activity);
            c.options = sizes(n);
            c.show();
            View card = (View) c.findViewById(textview_choice_title).getParent().getParent();
            assertEquals(n <= 10 ? Gravity.BOTTOM : Gravity.CENTER, ((FrameLayout.LayoutParams) card.getLayoutParams()).gravity);
        }
    }

    @Test
    public void frameSizeShowsPricesAndAppliesPickedSize() {
        FrameSizeDialog f = new FrameSizeDialog(activity);
        f.context = activity;
        f.productName = "A4";
        f.frameType = "frame";
        f.dimension = "width";
        f.category = "basic";
        f.choices = sizes(2);
        f.matchedKeys = new ArrayList();
        f.show();
        // The old price is shown with the strike-through paint flag. The new price changes when
        // the mat option is chosen, and again after a new size is picked.
        assertEquals("32,000원", text(f, text_price_old));
        assertTrue((((TextView) f.findViewById(text_price_old)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // the chosen side's radio is the one that shows on
        assertEquals(fenralix.app.R.drawable.icon_radio_on, shadowOf(((ImageView) f.findViewById(img_radio_width)).getDrawable()).getCreatedFromResId());
        f.findViewById(layout_mat_radio).performClick();
        assertEquals("19,200원", text(f, text_price_new));
        f.findViewById(layout_frame_size).performClick();
        // Tapping the size row opens a ChoiceDialog2, found as the latest dialog shown. Row 1 is
        // A3, and after the looper idles, the frame dialog has taken that name and repriced.
        ChoiceDialog2 c = (ChoiceDialog2) ShadowDialog.getLatestDialog();
        ((View) c.rows.get(1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("A3", f.productName);
        assertEquals("27,200원", text(f, text_price_new));
    }

    @Test
    public void paperSizeShowsPricesAndTakesTappedRow() {
        // PaperSizeDialog is given a FragmentActivity rather than the plain Activity used
        // elsewhere. Tapping the second icon sets choice 1 and changed.
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaperSizeDialog d = new PaperSizeDialog(owner, "DESK", 0);
        d.show();
        assertEquals("15,900원", text(d, price1));
        assertEquals("21,900원", text(d, price2));
        d.findViewById(icon2).performClick();
        assertEquals(1, d.choice);
        assertTrue(d.changed);
    }

    @Test
    public void productSummaryShowsNameImageAndPrices() throws Exception {
        ProductDialog d = new ProductDialog(activity);
        // A nine-character name is cut to its first seven characters plus "..", followed by the
        // honorific. Prices are grouped with commas and end in the won sign.
        d.userName = "abcdefghi";
        d.bookType = 4;
        d.pageCount = 20;
        d.originalPrice = 15000;
        d.price = 12500;
        d.imageUrl = "file://" + photo();
        d.imageDisplayer = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        d.show();
        assertEquals("abcdefg..님", text(d, product_user));
        assertEquals("인스타그램북", text(d, product_type));
        assertEquals("20 page", text(d, product_pages));
        assertEquals("12,500원", text(d, product_price));
        awaitImage(d, product_image);
        assertEquals(8, bitmapWidth(d, product_image));
        d.findViewById(btn_confirm).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void previewStepsThroughPhotosWithEachReason() throws Exception {
        ImagePreviewDialog d = new ImagePreviewDialog(activity);
        // The 1000x800 size is quoted in the LOW warning text. The same photo is added once per
        // code, so each step pairs that path with the next code.
        d.imageWidth = 1000;
        d.imageHeight = 800;
        String path = photo();
        for (String code : Arrays.asList("LOW", "HIGH", "PNG", "SIZE")) {
            d.imagePaths.add(path);
            d.warningCodes.add(code);
        }
        d.show();
        assertEquals("(해상도 1000x800 기준 이하)", text(d, text_warning));
        awaitImage(d, img_preview);
        assertEquals(8, bitmapWidth(d, img_preview));
        String[] next = {"(해상도 13000x13000 초과)", "(gif 등 그 외 파일 불가)", "(용량 30MB 초과)"};
        for (String s : next) {
            d.findViewById(btn_next).performClick();
            assertEquals(s, text(d, text_warning));
        }
        // From the last code, Back returns to the PNG code's message. Two more Next taps reach the
        // last entry and then step past it, which closes the dialog.
        d.findViewById(btn_back).performClick();
        assertEquals(next[1], text(d, text_warning));
        d.findViewById(btn_next).performClick();
        d.findViewById(btn_next).performClick();
        assertFalse(d.isShowing());

        ImagePreviewDialog e = new ImagePreviewDialog(activity);
        // With showExtra set, tapping the extra text sets skipEnabled and closes the dialog.
        e.showExtra = true;
        e.imagePaths.add(path);
        e.warningCodes.add("LOW");
        e.show();
        e.findViewById(text_extra).performClick();
        assertTrue(e.skipEnabled);
        assertFalse(e.isShowing());
    }
}
