package fenralix.app.photoprint.advanced;

// Skeleton: filled by issue 6.
public class PrintOption1FaceDismissListener implements android.os.Handler.Callback {
    public final AdvancedPrintOption1Activity activity;
    public final int kind;

    public PrintOption1FaceDismissListener(AdvancedPrintOption1Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public boolean handleMessage(android.os.Message msg) {
        return false;
    }
}
