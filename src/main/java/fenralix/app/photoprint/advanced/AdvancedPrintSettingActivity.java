package fenralix.app.photoprint.advanced;

// Skeleton: filled by issue 7.
public class AdvancedPrintSettingActivity extends fenralix.app.photoprint.BasePrintActivity {
    public AdvancedPrintSettingActivity() {
        super(1);
    }

    public model.PrintInfo printInfo;
    public boolean fromCart;
    public int currentPosition;
    public android.view.View lastTouchedView;
    public boolean suppressClick;
    public int tapCount;
    public int tapThreshold;
    public final java.util.List<PreviewBitmapTask> previewTasks = new java.util.ArrayList<>();

    public static void updateCount(AdvancedPrintSettingActivity activity, int position, int count, android.widget.TextView view) {
    }

    public static void startPreviewTask(AdvancedPrintSettingActivity activity, PreviewBitmapTask task) {
    }

    public class SettingItemAdapter extends android.widget.BaseAdapter {
        public final AdvancedPrintSettingActivity activity = AdvancedPrintSettingActivity.this;

        public int getCount() {
            return 0;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        public android.view.View getView(int position, android.view.View view, android.view.ViewGroup parent) {
            return view;
        }
    }
}
