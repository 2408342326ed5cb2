package fenralix.app;

// Skeleton: filled by issue 6.
public class TagDismissListener implements android.content.DialogInterface.OnDismissListener {
    public final Object owner;
    public final int index;
    public final android.widget.TextView tag;
    public final int kind;

    public TagDismissListener(Object owner, int index, android.widget.TextView tag, int kind) {
        this.owner = owner;
        this.index = index;
        this.tag = tag;
        this.kind = kind;
    }

    public void onDismiss(android.content.DialogInterface dialog) {
    }
}
