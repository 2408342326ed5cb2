/*
 * Applies an upload status code to UploadDialog's fields and views. Progress only moves the bar.
 * The other codes set a flag and the message, show the message in tv_loading and then tell the
 * dialog's status listener if one is set.
 */
package listener;

import android.view.View;
import android.widget.TextView;

import app.dialog.UploadDialog;
import fenralix.app.R;

/** The upload task's screen side, run on the main thread: 0 progress, 1 check failed, 2 done, 3 stopped. */
public class UploadAsyncTaskHandler {
    public final UploadDialog dialog;
    public final int kind;

    public UploadAsyncTaskHandler(UploadDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    public void handle(int what) {
        switch (what) {
            // Returns early, so a progress tick neither rewrites the message text nor notifies the
            // listener.
            case 0:
                dialog.progressBar.setProgress((int) UploadDialog.getProgressPercent(dialog));
                return;
            case 1:
                dialog.uploadFailed = true;
                dialog.message = dialog.errorTitle + "\n" + dialog.errorDetail;
                dialog.findViewById(R.id.layout_edit_button).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.btn_skip).setVisibility(View.VISIBLE);
                break;
            case 2:
                dialog.uploadDone = true;
                dialog.progressBar.setProgress(100);
                dialog.message = "업로드가 완료되었습니다.";
                break;
            // Any other code, 3 included, marks the upload failed; a stop after code 1 keeps the
            // error text already shown.
            default:
                // A reported error has already put its text on screen
                if (!dialog.uploadFailed)
                    dialog.message = "업로드가 중단되었습니다.";
                dialog.uploadFailed = true;
                break;
        }
        ((TextView) dialog.findViewById(R.id.tv_loading)).setText(dialog.message);
        if (dialog.statusListener != null)
            dialog.statusListener.onStatusChanged(dialog);
    }
}
