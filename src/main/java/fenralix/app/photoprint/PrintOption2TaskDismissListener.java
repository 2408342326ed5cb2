package fenralix.app.photoprint;

// Skeleton: filled by issue 6.
public class PrintOption2TaskDismissListener implements android.content.DialogInterface.OnDismissListener {
    public final PrintOption2DismissListener listener;
    public final int kind;

    public PrintOption2TaskDismissListener(PrintOption2DismissListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    public void onDismiss(android.content.DialogInterface dialog) {
    }
}
