package fenralix.app.photoprint.advanced;

// Skeleton: filled by issue 6.
public class AutoSaveRunnable implements Runnable {
    public final Object owner;
    public final model.PrintInfo info;
    public final int kind;

    public AutoSaveRunnable(Object owner, model.PrintInfo info, int kind) {
        this.owner = owner;
        this.info = info;
        this.kind = kind;
    }

    public void run() {
    }
}
