package fenralix.app.photoprint;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import app.dialog.MessageDialog;
import fenralix.app.ActivityHolder;
import model.PrintInfo;

/**
 * Base of the print screens. kind tells the flow: 0 standard, 1 advanced, 2 careful.
 */
public abstract class BasePrintActivity extends ActivityHolder {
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

    public void showAlert(String message) {
        showErrorMessage(message);
    }

    public void showMessage(String message) {
        showErrorMessage(message);
    }

    /** A short notice that goes by itself. */
    public void showInfoMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        showInfoMessage(message);
    }

    /** Stops the preview work before the job is saved (onTrimMemory, UI hidden). */
    public void prepareAutoSave() {
        if (previewTask != null) {
            previewTask.cancel(true);
            previewTask = null;
        }
    }

    public void beginAutoSave() {
        prepareAutoSave();
    }

    /** Saves the job to the app's files ("autosave_" + kind), so that it survives the process. */
    public void saveJob(PrintInfo info) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(getFileStreamPath("autosave_" + kind)))) {
            out.writeObject(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
