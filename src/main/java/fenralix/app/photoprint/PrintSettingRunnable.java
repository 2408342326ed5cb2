package fenralix.app.photoprint;

import app.dialog.ProgressDialog;

/**
 * Resumes the face check of the settings screen once a flagged photo was accepted. Kind 7 comes
 * from FaceCheckDismissListener, 8 from FaceCheckNestedDismissListener.
 */
public class PrintSettingRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public PrintSettingRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void run() {
        PrintSettingActivity activity = kind == 7 ? ((FaceCheckDismissListener) owner).parent.activity : ((FaceCheckNestedDismissListener) owner).parent.parent.activity;
        ProgressDialog dialog = new ProgressDialog(activity, activity.printInfo);
        dialog.setOnDismissListener(new PrintSettingDismissListener(activity, 6));
        dialog.show();
    }
}
