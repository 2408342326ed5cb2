package fenralix.app.photoprint.careful;

// Skeleton: filled by issue 6.
public class CarefulClickListener implements android.view.View.OnClickListener {
    public final Object owner;
    public final int kind;

    public CarefulClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onClick(android.view.View view) {
    }
}
