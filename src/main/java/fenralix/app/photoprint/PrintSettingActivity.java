package fenralix.app.photoprint;

// Skeleton: filled by issue 7.
public class PrintSettingActivity extends BasePrintActivity {
    public PrintSettingActivity() {
        super(0);
    }

    public model.PrintInfo printInfo;
    public boolean fromCart;
    public int currentIndex;
    public android.widget.ListView listView;

    public static void runUpdate(PrintSettingActivity activity, PrintUpdateTask task) {
    }

    public static void applyCount(PrintSettingActivity activity, int position, int count, android.widget.TextView view) {
    }

    public class SettingItemAdapter extends android.widget.BaseAdapter {
        public final PrintSettingActivity activity = PrintSettingActivity.this;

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
