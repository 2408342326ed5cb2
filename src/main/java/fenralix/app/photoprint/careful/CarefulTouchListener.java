package fenralix.app.photoprint.careful;

// Skeleton: filled by issue 6.
public class CarefulTouchListener implements android.view.View.OnTouchListener {
    public final Object owner;
    public final int kind;

    public CarefulTouchListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        return false;
    }
}
