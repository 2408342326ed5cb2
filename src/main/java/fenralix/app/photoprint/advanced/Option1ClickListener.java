package fenralix.app.photoprint.advanced;

// Skeleton: filled by issue 6.
public class Option1ClickListener implements android.view.View.OnClickListener {
    public final Object owner;
    public final int kind;

    public Option1ClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onClick(android.view.View view) {
    }
}
