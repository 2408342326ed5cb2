package fenralix.app.photoprint.advanced;

// Skeleton: filled by issue 7.
public class AdvancedPrintContext {
    public final AdvancedPrintSettingActivity activity;
    public final int kind;

    public AdvancedPrintContext(AdvancedPrintSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
