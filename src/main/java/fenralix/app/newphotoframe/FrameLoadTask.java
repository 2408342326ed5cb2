package fenralix.app.newphotoframe;

// Skeleton: filled by issue 8.
public class FrameLoadTask extends android.os.AsyncTask<Void, Void, Void> {
    public final Object target;
    public final int kind;

    public FrameLoadTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    protected Void doInBackground(Void... params) {
        return null;
    }
}
