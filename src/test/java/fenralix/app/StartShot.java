/*
 * A manual tool, run only on request, that copies the folder named by -Dphotos into the shadow
 * Pictures directory and starts the launcher activity matching -Dlauncher. It prints the
 * activity's visible texts and saves a screenshot to target/start.png. With -Dselect=N it taps the
 * first N grid cells, presses done and answers each dialog that shows until the activity finishes.
 * It then prints the class of the next activity and each selected item's path and size.
 */
package fenralix.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import model.PrintInfo;
import model.PrintItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The start command (not in the default run): a launcher on the photos of -Dphotos; -Dselect=N picks N. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartShot {
    @Test
    public void start() throws Exception {
        File from = new File(System.getProperty("photos"));
        copy(from, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), from.getName()));
        // name falls back to the launcher value itself, so a full class name also works; when
        // several entries match, the last one wins.
        String launcher = System.getProperty("launcher", "사진인화"), name = launcher;
        var pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (var r : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            if (launcher.equals(r.loadLabel(pm).toString()) || r.activityInfo.name.endsWith(launcher)) name = r.activityInfo.name;
        }
        // visible() attaches the window, so the decor view is measured and laid out and has the
        // non-zero size the bitmap needs.
        Activity a = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().visible().get();
        View v = a.getWindow().getDecorView();
        print(v);
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/start.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        int n = Integer.getInteger("select", 0);
        for (int i = 0; i < n; i++) ((GridView) a.findViewById(R.id.photo_grid)).performItemClick(null, i, i);
        if (n == 0) return;
        a.findViewById(R.id.btn_done).performClick();
        // Up to 500 rounds of 20 ms. Each round idles the looper, then prints the texts of any
        // showing dialog and presses its OK button.
        for (int i = 0; i < 500 && !a.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            var d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) {
                print(d.getWindow().getDecorView());
                d.findViewById(R.id.btn_ok).performClick();
            }
        }
        // next is null when no activity was started, and then this line throws.
        Intent next = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        System.out.println("-> " + next.getComponent().getClassName());
        for (PrintItem item : ((PrintInfo) next.getSerializableExtra("PRINT_INFO")).items) System.out.println(item.path + " " + item.width + "x" + item.height);
    }

    private static void copy(File from, File to) throws Exception {
        to.mkdirs();
        // A depth-first copy that recreates subfolders; Files.copy without options fails if a
        // target file already exists.
        for (File f : from.listFiles()) {
            if (f.isDirectory()) copy(f, new File(to, f.getName()));
            else Files.copy(f.toPath(), new File(to, f.getName()).toPath());
        }
    }

    /**
     * Depth-first; the loop condition re-checks instanceof, so for a leaf view the loop body never
     * runs.
     */
    private static void print(View v) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) System.out.println(((TextView) v).getText());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
