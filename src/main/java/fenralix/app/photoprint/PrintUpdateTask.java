package fenralix.app.photoprint;

// Skeleton: filled by issue 7.
public class PrintUpdateTask {
    public final PrintSettingActivity activity;
    public android.view.View view;
    public model.PrintItem item;

    public PrintUpdateTask(PrintSettingActivity activity) {
        this.activity = activity;
    }
}
