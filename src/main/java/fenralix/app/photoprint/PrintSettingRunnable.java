package fenralix.app.photoprint;

// Skeleton: filled by issue 7.
public class PrintSettingRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public PrintSettingRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void run() {
    }
}
