/*
 * Tests StyleDialog's tabbed thumbnail grid and LayoutAdapter's cell sizing and binding for each
 * dialog type. Before each test, small PNGs of different widths are written under a temporary
 * download folder and served over a local HTTP server from FileHostServer; the server is stopped
 * after each test. Thumbnails arrive off the main thread, so loadedWidth polls the ImageView while
 * idling the main looper. The width of the bitmap that arrives shows which served file was
 * fetched.
 */
package app.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.sun.net.httpserver.HttpServer;
import filehost.FileHostServer;
import item.ImageItem;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import mask.MaskClickListener;
import mask.MaskDialog;
import mask.MaskItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import util.AppUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayoutPickerTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * This is the expected cell width in pixels: 150 dp converted for this activity's density.
     * Every sized cell is checked against it.
     */
    private final int width = AppUtils.dpToPx(activity, 150);
    private HttpServer server;

    @Before
    public void serveThumbnails() throws Exception {
        // Each file is 3 + i pixels wide, so a.png is 3, b.png is 4 and d.png is 5. A loaded width
        // therefore identifies the file and its folder.
        String[] files = {"aluminum_s1/layout/a.png", "aluminum_s1/layout/b.png", "diagonal_s1/layout/d.png"};
        for (int i = 0; i < files.length; i++) {
            File f = new File(folder.getRoot(), "download/" + files[i]);
            f.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(3 + i, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The server serves the temporary folder's root, so the download/... paths above are
        // reachable over HTTP.
        server = FileHostServer.start(0, folder.getRoot());
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private static ImageItem item(String fileName, String styleType) {
        ImageItem item = new ImageItem();
        item.fileName = fileName;
        item.styleType = styleType;
        return item;
    }

    private static int loadedWidth(ImageView view) throws InterruptedException {
        // Polls for up to 250 rounds of 20 ms, about five seconds. If no image arrives, the
        // drawable stays null and the cast throws, failing the test.
        for (int i = 0; i < 250 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void pickerShowsTabsAndServedThumbnailsAndGivesBackPickedStyle() throws Exception {
        // Keys pair a category with an orientation. With orientation width, the first tab shows
        // basic_width's two items, the second tab is labelled frame, and basic_height stays out of
        // the grid.
        LinkedHashMap map = new LinkedHashMap();
        map.put("basic_width", new ArrayList(Arrays.asList(item("a.png", "basic1"), item("b.png", "basic2"))));
        map.put("basic_height", new ArrayList(Arrays.asList(item("b.png", "basicH"))));
        map.put("frame_width", new ArrayList(Arrays.asList(item("b.png", "frame1"))));
        StyleDialog d = new StyleDialog(activity);
        d.context = activity;
        d.itemsByKey = map;
        d.categories = new ArrayList();
        d.orientation = "width";
        d.show();
        // Idling lets the tabs and the grid lay out before their children are counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, d.tabLayout.getChildCount());
        assertEquals("frame", ((TextView) d.tabLayout.getChildAt(1).findViewById(R.id.cellText)).getText().toString());
        RecyclerView grid = d.recyclerView;
        assertEquals(2, grid.getChildCount());
        LayoutHolder cell = (LayoutHolder) grid.getChildViewHolder(grid.getChildAt(1));
        // The cell height keeps a 105:150 ratio to the width. Cell 1 holds b.png, whose served
        // copy is 4 px wide.
        assertEquals(width, cell.imageLayout.getLayoutParams().width);
        assertEquals(width * 105 / 150, cell.imageLayout.getLayoutParams().height);
        assertEquals(4, loadedWidth(cell.imageView));

        // After the frame tab is tapped, only the selected tab shows testSign and the grid shrinks
        // to frame_width's one cell. Tapping that cell stores its style type, sets selected and
        // closes the dialog.
        d.tabLayout.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, d.tabLayout.getChildAt(1).findViewById(R.id.testSign).getVisibility());
        assertEquals(View.GONE, d.tabLayout.getChildAt(0).findViewById(R.id.testSign).getVisibility());
        assertEquals(1, grid.getChildCount());
        grid.getChildAt(0).performClick();
        assertEquals("frame1", d.styleType);
        assertTrue(d.selected);
        assertFalse(d.isShowing());
    }

    @Test
    public void eachGridTypeSizesAndBindsItsCells() throws Exception {
        // This RecyclerView only supplies a parent and layout manager for createViewHolder; it is
        // never shown.
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        ArrayList items = new ArrayList(Arrays.asList(item("d.png", "s")));

        StyleDialog style = new StyleDialog(activity);
        style.context = activity;
        style.orientation = "height";
        style.imageLoader = new loaderbuilder.ImageLoaderBuilder(activity).build();
        PreviewDialog design = new PreviewDialog(activity);
        design.styleType = "design";
        design.orientation = "width";
        PreviewDialog background = new PreviewDialog(activity);
        background.styleType = "background";
        background.orientation = "height";
        DiagonalDialog diagonal = new DiagonalDialog(activity);
        diagonal.orientation = "height";
        MaskDialog mask = new MaskDialog(activity);
        mask.ratio = 0.5F;
        MaskItem maskItem = new MaskItem();
        maskItem.fileName = "m.png";
        // Each case lists the owning dialog, the view type and the expected cell height. Style and
        // diagonal use width*150/105, so with a width of 150 the height is 22500/105, which
        // integer division makes 214. Design uses width*565/800, background width*581/410, and
        // mask half the width from its 0.5 ratio.
        Object[][] cases = {{style, 0, width * 150 / 105}, {design, 1, width * 565 / 800},
                {background, 1, width * 581 / 410}, {diagonal, 2, width * 150 / 105}, {mask, 3, width / 2}};
        for (Object[] c : cases) {
            // The mask dialog gets its own list holding a MaskItem; every other case shares the
            // single d.png item.
            LayoutAdapter adapter = new LayoutAdapter((android.app.Dialog) c[0], activity,
                    c[0] == mask ? new ArrayList(Arrays.asList(maskItem)) : items, (Integer) c[1]);
            // Diagonal and mask get listeners bound to their own dialogs. The rest share an
            // OptionClickListener on the style dialog with 2.
            adapter.clickListener = c[0] == diagonal ? new DiagonalClickListener(diagonal)
                    : c[0] == mask ? new MaskClickListener(mask) : new OptionClickListener(style, 2);
            LayoutHolder h = (LayoutHolder) adapter.createViewHolder(parent, 0);
            adapter.bindViewHolder(h, 0);
            assertEquals(width, h.imageLayout.getLayoutParams().width);
            assertEquals(c[2], h.imageLayout.getLayoutParams().height);
            // Only the diagonal cell's image is awaited: its d.png comes from the diagonal_s1
            // folder and is 5 px wide.
            if (c[0] == diagonal) {
                assertEquals(5, loadedWidth(h.imageView));
            }
            // Only the diagonal and mask cells are tapped, and each tap on the first cell leaves
            // that dialog's selectedIndex at 0.
            if (c[0] == diagonal || c[0] == mask) {
                h.itemView.performClick();
            }
        }
        assertEquals(0, diagonal.selectedIndex);
        assertEquals(0, mask.selectedIndex);
    }
}
