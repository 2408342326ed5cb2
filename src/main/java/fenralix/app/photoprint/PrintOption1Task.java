package fenralix.app.photoprint;

// Skeleton: filled by issue 6.
public class PrintOption1Task implements Runnable {
    public final Object owner;
    public final int kind;

    public PrintOption1Task(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void run() {
    }
}
