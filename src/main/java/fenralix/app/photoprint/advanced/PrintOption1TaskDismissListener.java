package fenralix.app.photoprint.advanced;

// Skeleton: filled by issue 7.
public class PrintOption1TaskDismissListener implements android.content.DialogInterface.OnDismissListener {
    public final AdvancedDismissListener owner;
    public final int kind;

    public PrintOption1TaskDismissListener(AdvancedDismissListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onDismiss(android.content.DialogInterface dialog) {
    }
}
