package fenralix.app.photoprint.advanced;

/**
 * Resumes the face check after the user accepted one flagged photo. Kind 0 comes from
 * FaceCheckDismissListener, kind 1 from FaceCheckRetryDismissListener, kind 5 from
 * PrintDismissListener on the apply-to-all AdvancedPrintOption2Activity.
 */
public class UiTaskRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public UiTaskRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            AdvancedPrintOption1Activity.showProgressDialog(((FaceCheckDismissListener) owner).owner.activity);
        } else if (kind == 1) {
            AdvancedPrintOption1Activity.showProgressDialog(((FaceCheckRetryDismissListener) owner).owner.activity);
        } else if (kind == 5) {
            ((Option2DismissListener) ((PrintDismissListener) owner).target).activity.checkFaces();
        }
    }
}
