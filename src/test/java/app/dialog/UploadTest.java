/*
 * Robolectric tests drive UploadDialog end to end against a FileHostServer that writes what it
 * receives into a temporary "server" folder, so each assertion reads back what the dialog sent.
 * Most tests call order, which hands a PrintInfo to the screen's proceed, takes the dialog it
 * shows and pumps the main looper through finish until uploadDone or uploadFailed is set. The
 * calendar test builds a Cart by hand and shows the dialog itself. A new server is started before
 * each test and stopped after it, and status reads a cart row's status straight from the app's
 * SQLite database.
 */
package app.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import database.PhotoDatabaseHelper;
import fenralix.app.R;
import fenralix.app.newcalendar.CalendarProduct;
import fenralix.app.newcalendar.CalendarTemplate;
import fenralix.app.photoprint.BasePrintActivity;
import fenralix.app.photoprint.id.PhotoImage;
import filehost.FileHostServer;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import model.Cart;
import model.MugCup;
import model.PhotoPrint;
import model.PrintInfo;
import model.PrintItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import util.DateOptions;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadTest {
    /**
     * A concrete subclass of BasePrintActivity that Robolectric can build; the constructor
     * argument is passed through unchanged.
     */
    public static class Screen extends BasePrintActivity {
        public Screen() {
            super(2);
        }
    }

    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private final Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
    private File server;
    private HttpServer http;

    @Before
    public void startServer() throws Exception {
        server = folder.newFolder("server");
        // The server root is this test's fresh temporary folder, and the After method stops the
        // server even when the test fails.
        http = FileHostServer.start(0, server);
    }

    @After
    public void stop() {
        http.stop(0);
    }

    /**
     * Writes a small 4x3 JPEG whatever the extension is, so "b.HEIC" actually holds JPEG data that
     * ExifInterface can tag.
     */
    private String photo(String name) throws Exception {
        File file = new File(folder.getRoot(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    private static PrintInfo job(String... paths) {
        PrintInfo job = new PrintInfo();
        for (String path : paths) {
            PrintItem item = new PrintItem();
            item.path = path;
            job.items.add(item);
        }
        return job;
    }

    private UploadDialog order(String... paths) {
        return order(job(paths));
    }

    private UploadDialog order(PrintInfo job) {
        screen.proceed(job);
        // proceed must show the UploadDialog itself, or this cast fails.
        return finish((UploadDialog) ShadowDialog.getLatestDialog());
    }

    private static UploadDialog finish(UploadDialog dialog) {
        // Polls for at most 500 rounds of 20 ms, about 10 seconds. Each round idles the main
        // looper so callbacks posted by the upload thread run, and the sleep gives that thread
        // time between rounds.
        for (int i = 0; i < 500 && !dialog.uploadDone && !dialog.uploadFailed; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle flushes UI updates posted just before the flag was set, such as the final
        // message or progress.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static String text(UploadDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_loading)).getText().toString();
    }

    private int status(int idx) {
        // Opens the app's database under the same name and arguments. getInt is read right after
        // moveToFirst without checking its result, so a row for idx must exist.
        PhotoDatabaseHelper helper = new PhotoDatabaseHelper(screen, "PUBLOGPHOTO", null, 19, 1);
        try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT status FROM CART_INFO WHERE idx = ?",
                new String[]{String.valueOf(idx)})) {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            helper.close();
        }
    }

    @Test
    public void orderedJobUploadsItsPhotosAndHeicGoesAsJpegWithItsDate() throws Exception {
        String heic = photo("b.HEIC");
        ExifInterface exif = new ExifInterface(heic);
        exif.setAttribute("DateTime", "2024:05:06 07:08:09");
        exif.saveAttributes();
        // A file with the same base name but one byte of content, in another folder, so the test
        // can check that equal names do not overwrite each other on the server.
        File twin = new File(folder.newFolder("other"), "a.jpg");
        Files.write(twin.toPath(), new byte[]{7});
        PrintInfo ordered = job(photo("a.jpg"), heic, twin.getPath());
        PrintItem moved = ordered.items.get(0);
        moved.printType = 2;
        moved.enhance = 1;
        moved.cropLeft = 0.6f;
        moved.cropRight = 3.6f;
        moved.cropBottom = 2f;
        UploadDialog dialog = order(ordered);

        assertTrue(text(dialog), dialog.uploadDone);
        PrintInfo job = dialog.cart.items.get(0);
        assertEquals(38, job.jobAction);
        // Files land in upload/<uploadKey>/<job idx>, each renamed with its 1-based position as a
        // prefix; that prefix keeps the two a.jpg files apart.
        File sent = new File(server, "upload/" + dialog.uploadKey + "/" + job.idx);
        assertArrayEquals(Files.readAllBytes(new File(folder.getRoot(), "a.jpg").toPath()),
                Files.readAllBytes(new File(sent, "1_a.jpg").toPath()));
        assertArrayEquals(new byte[]{7}, Files.readAllBytes(new File(sent, "3_a.jpg").toPath())); // same name, other folder
        // The HEIC source goes up as 2_b.jpg and must keep the DateTime tag written above.
        assertEquals("2024:05:06 07:08:09", new ExifInterface(new File(sent, "2_b.jpg").getPath()).getAttribute("DateTime"));
        // Each photo row has 12 numbers after the file name. The first row shows 2 and 1 where the
        // others have 1 and 0, matching printType and enhance. It then shows 1, 0, 4, 2 where the
        // others have zeros, matching crop left 0.6, top 0, right 3.6 and bottom 2 rounded to
        // whole numbers.
        assertEquals("꼼꼼인화\t38\t0\n1_a.jpg\t1\t0\t0\t0\t0\t0\t2\t1\t1\t0\t4\t2\n2_b.jpg\t1\t0\t0\t0\t0\t0\t1\t0\t0\t0\t0\t0\n"
                + "3_a.jpg\t1\t0\t0\t0\t0\t0\t1\t0\t0\t0\t0\t0\n",
                new String(Files.readAllBytes(new File(sent, "order.txt").toPath()), "UTF-8"));
        assertEquals(100, dialog.progressBar.getProgress());
        // A successful upload leaves the row at status 2, while the refused request below puts it
        // back to 0.
        assertEquals(2, status(job.idx));

        // Closing after success finishes the whole screen, unlike the edit button in the next
        // test.
        dialog.findViewById(R.id.btn_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void missingOriginalStopsWithMessageAndEditSkipButtons() throws Exception {
        // The second path never exists, so the upload stops before anything reaches the server, as
        // the missing upload folder shows.
        UploadDialog dialog = order(photo("a.jpg"), new File(folder.getRoot(), "gone.jpg").getPath());

        assertEquals("사진인화 업로드에 실패 하였습니다.\n원본 파일을 찾을 수 없습니다.\n수정을 눌러 재 편집후 이용 바랍니다.", text(dialog));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_edit_button).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_skip).getVisibility());
        assertFalse(new File(server, "upload").exists());

        // Edit dismisses only the dialog, with resultCode 0, and leaves the screen open for
        // re-editing.
        dialog.findViewById(R.id.layout_edit_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, dialog.resultCode);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void refusedRequestStopsAndPutsCartRowsBackToZero() throws Exception {
        FileHostServer.uploadUrl += "/closed";
        UploadDialog dialog = order(photo("a.jpg"));

        assertEquals("서버와 통신할 수 없습니다.\n잠시 후 다시 시도해 주세요.", text(dialog));
        // The message is posted before the task puts the rows back
        int idx = dialog.cart.items.get(0).idx;
        // Polls up to 100 rounds of 20 ms for the background task to reset the row.
        for (int i = 0; i < 100 && status(idx) != 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(0, status(idx));
    }

    @Test
    public void unreadablePhotoIsReportedToServerAndShown() throws Exception {
        File broken = new File(folder.getRoot(), "c.heif");
        // Text bytes under an image extension cannot be decoded, so the message starts with this
        // path and a report goes to the server.
        Files.write(broken.toPath(), "not an image".getBytes());
        UploadDialog dialog = order(broken.getPath());

        assertTrue(text(dialog), text(dialog).startsWith("업로드 중 오류가 발생하였습니다.\n" + broken.getPath()));
        String report = new String(Files.readAllBytes(new File(server, "error/report.log").toPath()), "UTF-8");
        assertTrue(report, report.contains("mode=app_resource_check") && report.contains("꼼꼼인화"));
    }

    @Test
    public void calendarFetchesMissingGridAndMugWithMissingPhotoFailsWithoutEdit() throws Exception {
        // Background and layout lookups point at the temporary root, where bg.jpg is written. The
        // grid lookup points at a folder that does not exist yet, so the grid has to be downloaded
        // from the server copy written below.
        DateOptions.calendarBackgroundDir = DateOptions.calendarLayoutDir = folder.getRoot().getPath();
        DateOptions.calendarGridDir = new File(folder.getRoot(), "grid").getPath();
        File grid = new File(server, "download/2018_carlendar_s2/grid/g1.png");
        grid.getParentFile().mkdirs();
        Files.write(grid.toPath(), new byte[]{1, 2, 3});
        CalendarProduct calendar = new CalendarProduct();
        CalendarTemplate template = new CalendarTemplate();
        template.background = new File(photo("bg.jpg")).getName();
        template.layout = template.background;
        template.gridImage = "g1.png";
        calendar.templates.add(template);
        MugCup mug = new MugCup();
        mug.images.add(new PhotoImage());
        // The mug's only photo is missing, which fails the mug with a message that offers no edit
        // route.
        mug.images.get(0).path = new File(folder.getRoot(), "gone.jpg").getPath();

        Cart cart = new Cart();
        cart.add(screen, entry(9), calendar);
        cart.add(screen, entry(16), mug);
        UploadDialog dialog = new UploadDialog(screen);
        dialog.cart = cart;
        dialog.show();
        finish(dialog);

        assertTrue(new File(DateOptions.calendarGridDir, "g1.png").exists());
        assertEquals("머그컵 업로드에 실패 하였습니다.\n원본 파일을 찾을 수 없습니다.\n머그컵을 삭제하시고 새롭게 편집해주십시오.", text(dialog));

        // Cleared so that finish waits for the run after skip instead of returning at once on the
        // old flag.
        dialog.uploadFailed = false;
        dialog.findViewById(R.id.btn_skip).performClick();
        finish(dialog);
        assertTrue(text(dialog), dialog.uploadDone);
        // Skip drops the failed mug and uploads the calendar, leaving one cart item.
        assertEquals(1, dialog.cart.items.size());

        // a framed split print with a missing photo: the title names the frame, each check leaves the price
        PhotoPrint split = new PhotoPrint();
        split.type = 4;
        split.paperSize.name = "유광";
        split.splitFrame.code = split.splitFrame.color = split.splitFrame.name = "원목";
        split.splitFrame.price = 5000;
        split.images.add(mug.images.get(0));
        cart = new Cart();
        cart.add(screen, entry(5), split);
        cart.items.get(0).price = 9000;
        // Two fresh dialogs run the failing check twice on the same cart; neither run may add the
        // 5000 frame price to the 9000.
        for (int i = 0; i < 2; i++) {
            dialog = new UploadDialog(screen);
            dialog.cart = cart;
            dialog.show();
            finish(dialog);
        }
        // The failure title is built from the product type, the paper name and the frame name set
        // above.
        assertTrue(text(dialog), text(dialog).startsWith("분할사진인화 > 미니/유광/원목액자 업로드에 실패 하였습니다."));
        assertEquals(9000, cart.items.get(0).price);
    }

    private static PrintInfo entry(int jobAction) {
        PrintInfo entry = new PrintInfo();
        entry.jobAction = jobAction;
        return entry;
    }
}
