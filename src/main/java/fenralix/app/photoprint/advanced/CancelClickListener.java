package fenralix.app.photoprint.advanced;

// Skeleton: filled by issue 7.
public class CancelClickListener implements android.view.View.OnClickListener {
    public final android.app.Dialog dialog;

    public CancelClickListener(android.app.Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(android.view.View view) {
    }
}
