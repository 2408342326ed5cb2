package fenralix.app.photoprint.careful;

// Skeleton: filled by issue 6.
public class CarefulDismissListener implements android.content.DialogInterface.OnDismissListener {
    public final Object owner;
    public final int kind;

    public CarefulDismissListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onDismiss(android.content.DialogInterface dialog) {
    }
}
