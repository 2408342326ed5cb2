package app.dialog;

/** Told when an upload run ends (dialog.uploadDone or uploadFailed) and the cart rows have their new status. */
public interface StatusListener {
    void onStatusChanged(UploadDialog dialog);
}
