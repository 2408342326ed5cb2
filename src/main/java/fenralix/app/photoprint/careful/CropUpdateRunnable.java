package fenralix.app.photoprint.careful;

// Skeleton: filled by issue 7.
public class CropUpdateRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public CropUpdateRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void run() {
    }
}
