package fenralix.app.photoprint.careful;

// Skeleton: filled by issue 6.
public class SaveRunnable implements Runnable {
    public final Object owner;
    public final model.PrintInfo info;
    public final int kind;

    public SaveRunnable(Object owner, model.PrintInfo info, int kind) {
        this.owner = owner;
        this.info = info;
        this.kind = kind;
    }

    public void run() {
    }
}
