package fenralix.app.photoprint.advanced;

// Skeleton: filled by issue 6.
public class UiTaskRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public UiTaskRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void run() {
    }
}
