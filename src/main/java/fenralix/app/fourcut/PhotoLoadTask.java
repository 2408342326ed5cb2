package fenralix.app.fourcut;

// Skeleton: filled by issue 8.
public class PhotoLoadTask extends android.os.AsyncTask<Void, Void, Void> {
    public final Object owner;
    public final int kind;

    public PhotoLoadTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    protected Void doInBackground(Void... params) {
        return null;
    }
}
