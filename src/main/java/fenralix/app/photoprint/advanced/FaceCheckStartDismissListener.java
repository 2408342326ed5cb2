package fenralix.app.photoprint.advanced;

// Skeleton: filled by issue 6.
public class FaceCheckStartDismissListener implements android.content.DialogInterface.OnDismissListener {
    public final Object owner;
    public final int kind;

    public FaceCheckStartDismissListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onDismiss(android.content.DialogInterface dialog) {
    }
}
