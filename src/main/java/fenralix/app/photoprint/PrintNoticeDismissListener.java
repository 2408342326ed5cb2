package fenralix.app.photoprint;

// Skeleton: filled by issue 7.
public class PrintNoticeDismissListener implements android.content.DialogInterface.OnDismissListener {
    public final Object owner;
    public final int kind;

    public PrintNoticeDismissListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onDismiss(android.content.DialogInterface dialog) {
    }
}
