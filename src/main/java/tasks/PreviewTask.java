package tasks;

// Skeleton: filled by issue 8.
public class PreviewTask extends android.os.AsyncTask<Void, Void, Void> {
    public android.app.Activity activity;

    protected Void doInBackground(Void... params) {
        return null;
    }
}
