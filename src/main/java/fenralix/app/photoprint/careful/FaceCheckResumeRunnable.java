package fenralix.app.photoprint.careful;

import app.dialog.ProgressDialog;

/**
 * Resumes the face check of the careful settings screen after a flagged photo was accepted. Kind
 * 7 comes from FaceCheckDismissListener, 8 from NestedDismissListener.
 */
public class FaceCheckResumeRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public FaceCheckResumeRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void run() {
        CarefulPrintSettingActivity activity = kind == 7 ? ((FaceCheckDismissListener) owner).parent.activity : ((NestedDismissListener) owner).parent.parent.activity;
        ProgressDialog dialog = new ProgressDialog(activity, activity.printInfo);
        dialog.setOnDismissListener(new PrintSettingDismissListener(activity, 6));
        dialog.show();
    }
}
