package fenralix.app.photoprint.careful;

// Skeleton: filled by issue 7.
public class CarefulPrintSettingActivity extends fenralix.app.photoprint.BasePrintActivity {
	public CarefulPrintSettingActivity() {
		super(2);
	}

	public static model.PrintInfo defaultPrintInfo;
	public model.PrintInfo printInfo;
	public boolean fromCart;
	public int currentIndex;

	public static void updateCount(CarefulPrintSettingActivity activity, int position, int count, android.widget.TextView view) {
	}

	public static void applyItemChange(CarefulPrintSettingActivity activity, PrintItemChange change) {
	}

	public static void executeTask(CarefulPrintSettingActivity activity, PrintItemChange task) {
	}

	public class SettingItemAdapter extends android.widget.BaseAdapter {
		public final CarefulPrintSettingActivity activity = CarefulPrintSettingActivity.this;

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
