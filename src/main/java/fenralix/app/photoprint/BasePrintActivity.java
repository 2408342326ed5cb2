package fenralix.app.photoprint;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import app.dialog.MessageDialog;
import app.dialog.StatusListener;
import app.dialog.UploadCallback;
import app.dialog.UploadDialog;
import fenralix.app.ActivityHolder;
import model.Cart;
import model.PrintInfo;

/**
 * Base of the print screens. kind tells the flow: 0 standard, 1 advanced, 2 careful.
 */
public abstract class BasePrintActivity extends ActivityHolder implements UploadCallback, StatusListener {
    public final int kind;
    /** The running preview render; cancelled when the screen is hidden or a dialog stops it. */
    public AsyncTask<?, ?, ?> previewTask;

    public BasePrintActivity(int kind) {
        this.kind = kind;
    }

    /** An error or notice that the user closes. */
    public void showErrorMessage(String message) {
        new MessageDialog(this, "알림", message).show();
    }

    /** A short notice that goes by itself. */
    public void showInfoMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Stops the preview work before the job is saved (onTrimMemory, UI hidden). */
    public void prepareAutoSave() {
        if (previewTask != null) {
            previewTask.cancel(true);
            previewTask = null;
        }
    }

    /** Saves the job to the app's files ("autosave_" + kind), so that it survives the process. */
    public void saveJob(PrintInfo info) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(getFileStreamPath("autosave_" + kind)))) {
            out.writeObject(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The order, after the face check: the job goes into a cart (its CART_INFO row) and
    // UploadDialog uploads it. jobAction 0 사진인화, 37 고급인화, 38 꼼꼼인화.
    public void proceed(PrintInfo printInfo) {
        printInfo.jobAction = kind == 1 ? 37 : kind == 2 ? 38 : 0;
        printInfo.name = kind == 1 ? "고급인화" : kind == 2 ? "꼼꼼인화" : "사진인화";
        Cart cart = new Cart();
        cart.add(this, printInfo, printInfo);
        UploadDialog dialog = new UploadDialog(this);
        dialog.cart = cart;
        dialog.callback = this;
        dialog.statusListener = this;
        dialog.show();
    }

    public void proceedWithPrint(PrintInfo printInfo) {
        proceed(printInfo);
    }

    /** An uploaded job is ordered: its auto-save goes. */
    @Override
    public void onStatusChanged(UploadDialog dialog) {
        if (dialog.uploadDone)
            getFileStreamPath("autosave_" + kind).delete();
    }

    /** Closed after the upload: the order is done and the screen closes; edit and cancel stay here. */
    @Override
    public void onUploadEnd(UploadDialog dialog, int kind) {
        if (kind == 3 && dialog.uploadDone)
            finish();
    }
}
