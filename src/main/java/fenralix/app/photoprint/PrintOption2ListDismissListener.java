package fenralix.app.photoprint;

// Skeleton: filled by issue 6.
public class PrintOption2ListDismissListener implements android.content.DialogInterface.OnDismissListener {
    public final Object owner;
    public final int kind;

    public PrintOption2ListDismissListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onDismiss(android.content.DialogInterface dialog) {
    }
}
