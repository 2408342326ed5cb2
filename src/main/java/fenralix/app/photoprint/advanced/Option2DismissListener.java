package fenralix.app.photoprint.advanced;

// Skeleton: filled by issue 6.
public class Option2DismissListener implements android.content.DialogInterface.OnDismissListener {
    public final AdvancedPrintOption2Activity activity;
    public final int kind;

    public Option2DismissListener(AdvancedPrintOption2Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onDismiss(android.content.DialogInterface dialog) {
    }
}
