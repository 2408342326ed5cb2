package fenralix.app.photoprint.advanced;

// Skeleton: filled by issue 8.
public class PrintLoadTask extends android.os.AsyncTask<Void, Void, Void> {
    public final Object owner;
    public final int kind;

    public PrintLoadTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    protected Void doInBackground(Void... params) {
        return null;
    }
}
