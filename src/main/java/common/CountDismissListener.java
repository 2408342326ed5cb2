package common;

// Skeleton: filled by issue 6.
public class CountDismissListener implements android.content.DialogInterface.OnDismissListener {
    public final Object owner;
    public final int count;
    public final int kind;

    public CountDismissListener(Object owner, int count, int kind) {
        this.owner = owner;
        this.count = count;
        this.kind = kind;
    }

    public void onDismiss(android.content.DialogInterface dialog) {
    }
}
