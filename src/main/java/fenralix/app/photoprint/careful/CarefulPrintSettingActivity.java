/*
 * Shows the print job's photos as a list whose rows change count, size and date flag, with back,
 * add and print buttons. The job comes in PRINT_INFO and is changed in place by rows and dialogs.
 * The list is bound through a Handler message to CarefulMessageCallback kind 0, sent again after
 * photos are added. Each row bind starts a PrintItemChange task with the row's index, image view
 * and item, and the task started last is kept in previewTask.
 */
package fenralix.app.photoprint.careful;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.dialog.ChoiceDialog;
import app.dialog.ConfirmDialog;
import app.dialog.MessageDialog;
import app.dialog.SizePickDialogResult;
import fenralix.app.R;
import fenralix.app.photoprint.BasePrintActivity;
import fenralix.app.photoprint.CountDismissListener;
import fenralix.app.photoprint.PrintSettingActivity;
import model.PrintInfo;
import model.PrintItem;
import util.PrintUtils;

/**
 * The settings list of the careful flow, started with PRINT_INFO and fromcart. Sizes go up to 9.
 */
public class CarefulPrintSettingActivity extends BasePrintActivity implements View.OnClickListener {
	/**
	 * The adapter reads this list on every getCount and getView, so a rebind shows additions and
	 * changes.
	 */
	public PrintInfo printInfo;
	public boolean fromCart;
	public int currentIndex;

	/**
	 * Passes 2 to BasePrintActivity, the same value the careful photo selection passes to its
	 * parent.
	 */
	public CarefulPrintSettingActivity() {
		super(2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_print_setting);
		printInfo = (PrintInfo) getIntent().getSerializableExtra("PRINT_INFO");
		fromCart = getIntent().getBooleanExtra("fromcart", false);
		// The apply-to-all button is hidden here; the three remaining buttons share this activity
		// as their click handler.
		findViewById(R.id.btn_setting_all).setVisibility(View.GONE);
		for (int id : new int[] {R.id.btn_setting_back, R.id.btn_setting_add, R.id.btn_setting_print})
			findViewById(id).setOnClickListener(this);
		// The bind is queued on the current thread's looper, so it runs after onCreate returns.
		new Handler(new CarefulMessageCallback(this, 0)).sendEmptyMessage(0);
	}

	@Override
	public void onClick(View view) {
		Dialog dialog;
		if (view.getId() == R.id.btn_setting_back) {
			dialog = new ConfirmDialog(this, "꼼꼼인화를 그만두시겠습니까?");
			dialog.setOnDismissListener(new PrintSettingDismissListener(this, 1));
		} else if (view.getId() == R.id.btn_setting_add) {
			// 10 is passed to sizeNames for the choices; mode 5 handles the size that was picked.
			dialog = new SizePickDialogResult(this, "추가할 사진의 사이즈", PrintSettingActivity.sizeNames(10));
			dialog.setOnDismissListener(new PrintSettingDismissListener(this, 5));
		} else {
			// Only three views use this handler, so this branch is the print button; startPrint
			// gets listeners of modes 0 and 7 and nothing is shown here.
			PrintSettingActivity.startPrint(this, printInfo, new PrintSettingDismissListener(this, 0), new PrintSettingDismissListener(this, 7));
			return;
		}
		dialog.show();
	}

	/** Request 30 (add photos): the result's PRINT_INFO holds the chosen photos. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The new items are appended at the end, so existing rows keep their positions.
		if (requestCode == 30 && resultCode == RESULT_OK && data != null && data.getSerializableExtra("PRINT_INFO") != null) {
			printInfo.items.addAll(((PrintInfo) data.getSerializableExtra("PRINT_INFO")).items);
			new Handler(new CarefulMessageCallback(this, 0)).sendEmptyMessage(0);
			// Closing the notice reloads the photos (PrintSettingDismissListener mode 2).
			Dialog notice = new MessageDialog(this, "알림", "사진이 추가되었습니다.");
			notice.setOnDismissListener(new PrintSettingDismissListener(this, 2));
			notice.show();
		}
	}

	/**
	 * The question shows the count with grouping, so 1200 reads as 1,200장 where the default locale
	 * groups with commas.
	 */
	public static void updateCount(CarefulPrintSettingActivity activity, int position, int count, TextView view) {
		Dialog dialog = new ChoiceDialog(activity, String.format("%,d장으로 변경하시겠습니까?", count));
		dialog.setOnDismissListener(new CountDismissListener(activity, position, count, view, 2));
		dialog.show();
	}

	public static void applyItemChange(CarefulPrintSettingActivity activity, PrintItemChange change) {
		executeTask(activity, change);
	}

	public static void executeTask(CarefulPrintSettingActivity activity, PrintItemChange task) {
		// Stored before it starts, so previewTask always refers to the most recently started task.
		activity.previewTask = task;
		task.execute();
	}

	public class SettingItemAdapter extends BaseAdapter {
		public final CarefulPrintSettingActivity activity = CarefulPrintSettingActivity.this;

		public int getCount() {
			return printInfo.items.size();
		}

		public Object getItem(int position) {
			return printInfo.items.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View view, ViewGroup parent) {
			// The recycled view is never used: each call inflates a fresh row and binds its
			// listeners and task again.
			view = getLayoutInflater().inflate(R.layout.photo_print_setting_row, parent, false);
			PrintItem item = printInfo.items.get(position);
			ItemViewHolder holder = new ItemViewHolder();
			holder.position = position;
			holder.imageView = view.findViewById(R.id.row_preview);
			holder.countText = view.findViewById(R.id.row_count);
			holder.sizeText = view.findViewById(R.id.row_size);
			holder.checkImage = view.findViewById(R.id.row_date);
			holder.countText.setText(String.format("%,d", item.count));
			holder.sizeText.setText(PrintUtils.getSizeName(item.sizeIndex));
			// The date icon is on only when showDate is 1; any other value shows it off.
			holder.checkImage.setImageResource(item.showDate == 1 ? R.drawable.icon_date_on : R.drawable.icon_date_off);
			holder.countText.setOnClickListener(new CountDialogClickListener(this, position, holder));
			holder.sizeText.setOnClickListener(new SizeIncreaseClickListener(this, position, holder));
			holder.checkImage.setOnClickListener(new DateSettingClickListener(this, position, holder));
			// Applied to every row, so none of them shows the advanced views.
			PrintSettingActivity.hideAdvancedViews(view);
			// A new task is started on every bind, including each time a row scrolls back into
			// view.
			PrintItemChange task = new PrintItemChange(activity);
			task.index = position;
			task.imageView = holder.imageView;
			task.item = item;
			executeTask(activity, task);
			return view;
		}
	}
}
