package tasks;

/**
 * A preview render run for a screen (activity), named only by advanced PrintDismissListener kind 0:
 * closing the dialog such a task shows cancels the screen's running preview
 * (BasePrintActivity.previewTask). No screen of this project starts one; the previews that run are
 * PrintUpdateTask, PrintItemChange and PreviewBitmapTask. So it holds only what that listener reads.
 */
public class PreviewTask extends android.os.AsyncTask<Void, Void, Void> {
    public android.app.Activity activity;

    protected Void doInBackground(Void... params) {
        return null;
    }
}
