package app.dialog;

/** Told which button closed the upload dialog: 0 edit (dialog.currentItem failed the check), 1 cancel, 2 skip, 3 close. */
public interface UploadCallback {
    void onUploadEnd(UploadDialog dialog, int kind);
}
