package fenralix.app.photoprint;

import app.dialog.ProgressDialog;

/**
 * Goes on with the face check after the user accepted one flagged photo on PrintOption1Activity.
 * Kind 0 comes from PrintOption1Listener, 1 from PrintOption1FaceDismissListener, 2 from
 * PrintOption1SubDismissListener. Kinds 3 (PrintOption2FaceDismissListener) and 4
 * (PrintOption2SubDismissListener) do the same on the apply-to-all PrintOption2Activity.
 */
public class PrintOption1Task implements Runnable {
    public final Object owner;
    public final int kind;

    public PrintOption1Task(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        PrintOption1Activity activity;
        if (kind == 0) {
            activity = ((PrintOption1Listener) owner).activity;
        } else if (kind == 1) {
            activity = ((PrintOption1FaceDismissListener) owner).listener.activity;
        } else if (kind == 2) {
            activity = ((PrintOption1SubDismissListener) owner).listener.listener.activity;
        } else {
            PrintOption2Activity screen = kind == 3 ? ((PrintOption2FaceDismissListener) owner).listener.activity : ((PrintOption2SubDismissListener) owner).listener.listener.activity;
            ProgressDialog dialog = new ProgressDialog(screen, screen.printInfo);
            dialog.setOnDismissListener(new PrintOption2DismissListener(screen, 3));
            dialog.show();
            return;
        }
        ProgressDialog dialog = new ProgressDialog(activity, activity.printInfo);
        dialog.setOnDismissListener(new PrintOption1DismissListener(activity, 0));
        dialog.show();
    }
}
