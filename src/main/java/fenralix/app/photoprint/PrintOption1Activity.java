/*
 * Edits one photo of a print job at a time. onCreate loads the job, wires every button to onClick
 * and calls select, which sets selectedItem and redraws through updateOptionView. Buttons change
 * selectedItem's fields in place, and size and print-mode changes also refit the frame in
 * cropView. Printing passes through the face-check preference, the one-time consent and
 * ProgressDialog, whose listeners call back into currentIndex, select and proceedWithPrint.
 */
package fenralix.app.photoprint;

import model.PrintInfo;
import model.PrintItem;

import app.dialog.ConfirmDialog;
import app.dialog.FaceCheckDialog;
import app.dialog.NumberInputDialog;
import app.dialog.ProgressDialog;

import cart.PrintCart;

import common.CountDismissListener;

import util.PrintUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import fenralix.app.R;
import fenralix.app.newcalendar.newcalendar_s8.MessageHandler;

/**
 * The standard flow's one-photo option screen. selectedIndex is the photo shown (selectedItem);
 * currentIndex is the photo that the face check flagged, -1 for none. Every change goes straight
 * into the job, and leaving hands the job back to the settings screen.
 */
public class PrintOption1Activity extends BasePrintActivity implements View.OnClickListener
{
	/**
	 * The job being edited; its items list is indexed by selectedIndex and currentIndex, and
	 * delete removes entries from it.
	 */
	public PrintInfo printInfo;
	public PrintItem selectedItem;
	public boolean fromCart;
	/**
	 * Set from the progress dialog's count before its OptionDialog opens, and put back to -1 once
	 * the user chooses to edit that photo.
	 */
	public int currentIndex = -1;
	public int selectedIndex = 0;
	public CropImageView cropView;
	public TextView countText;
	public TextView pageText;
	public TextView sizeText;
	/**
	 * select sends message 0 here after every change of the shown photo.
	 */
	public final Handler handler = new MessageHandler(this, Looper.getMainLooper(), 25);

	public PrintOption1Activity() {
		super(0);
	}

	/** Asks "N장으로 변경하시겠습니까?"; a yes gives the shown photo N prints. */
	public static void applyNumberInput(PrintOption1Activity activity, int value) {
		ConfirmDialog dialog = new ConfirmDialog(activity, String.format(Locale.getDefault(), "%,d장으로 변경하시겠습니까?", value));
		dialog.setOnDismissListener(new CountDismissListener(activity, value, 12));
		dialog.show();
	}

	/** Redraws the count, size, page "(n/total)" and the four option buttons; 1 is on. */
	public void updateOptionView() {
		PrintItem item = selectedItem;
		countText.setText(String.format(Locale.getDefault(), "%d", item.count));
		sizeText.setText(PrintUtils.sizeLabel(item.sizeIndex));
		pageText.setText(String.format(Locale.getDefault(), "(%d/%d)", selectedIndex + 1, printInfo.items.size()));
		// Each option is on only at value 1; any other value shows the off background and text.
		showOption(R.id.btnPhotoMode, R.id.txtPhotoMode, item.printType == 1, R.drawable.custom_menu_border, R.drawable.custom_menu_border2, "인화지맞춤", "이미지맞춤");
		showOption(R.id.butBGFill, R.id.txtBGFill, item.enhance == 1, R.drawable.custom_menu_border1, R.drawable.custom_menu_border0, "밝게보정", "보정안함");
		showOption(R.id.btnTakenDate, R.id.txtTakenDate, item.showDate == 1, R.drawable.custom_menu_border3, R.drawable.custom_menu_border4, "촬영일있음", "촬영일없음");
		showOption(R.id.butEmoticon, R.id.txtEmoticon, item.border == 1, R.drawable.custom_menu_border5, R.drawable.custom_menu_border6, "테두리있음", "테두리없음");
	}

	private void showOption(int button, int label, boolean on, int onBackground, int offBackground, String onText, String offText) {
		findViewById(button).setBackgroundResource(on ? onBackground : offBackground);
		((TextView) findViewById(label)).setText(on ? onText : offText);
	}

	/** Shows the photo at index. */
	public void select(int index) {
		selectedIndex = index;
		selectedItem = printInfo.items.get(index);
		updateOptionView();
		handler.sendEmptyMessage(0);
	}

	/** Back, cancel and confirm: the settings screen gets the job as it is now. */
	@Override
	public void onBackPressed() {
		// The holder copy lets a screen opened without PRINT_INFO find the job, as onCreate here
		// does.
		PrintCartHolder.getInstance().cart = printInfo;
		Intent intent = new Intent(this, PrintSettingActivity.class);
		intent.putExtra("PRINT_INFO", printInfo);
		intent.putExtra("fromcart", fromCart);
		startActivity(intent);
		finish();
		overridePendingTransition(0, 0);
	}

	@Override
	public void onClick(View view) {
		PrintItem item = selectedItem;
		int id = view.getId();
		if (id == R.id.btnCancel || id == R.id.btnConfirm) {
			onBackPressed();
		} else if (id == R.id.btnPrev || id == R.id.btnNext) {
			// Prev on the first photo or next on the last gives an index outside the list, so
			// nothing happens.
			int index = selectedIndex + (id == R.id.btnPrev ? -1 : 1);
			if (index >= 0 && index < printInfo.items.size()) {
				select(index);
			}
		} else if (id == R.id.butMinus || id == R.id.butPlus) {
			// The count stays within 1..9999.
			item.count = Math.max(1, Math.min(9999, item.count + (id == R.id.butMinus ? -1 : 1)));
			updateOptionView();
		} else if (id == R.id.btnCount) {
			NumberInputDialog dialog = new NumberInputDialog(this, item.count);
			// Kind 3 falls to the NumberInputDialog branch, which on confirm asks again through
			// applyNumberInput before the count changes.
			dialog.setOnDismissListener(new PrintOption1DismissListener(this, 3));
			dialog.show();
		} else if (id == R.id.butDecreaseSize || id == R.id.butIncreaseSize) {
			// The sizes step 0..6, 10 (10x15), 7, 8, 9; only a larger size is checked.
			int size = item.sizeIndex;
			if (id == R.id.butDecreaseSize) {
				// Decrease: 10 goes to 6, 7 back to 10, others down by one; size 0 gives -1, which
				// below means no change.
				size = size == 10 ? 6 : size == 7 ? 10 : size - 1;
			} else {
				// Increase: 6 goes to 10, 10 to 7, and 9 is the end (-1); size 3 becomes 4 only if
				// PrintCart.isValidSize accepts the photo's width and height for it.
				size = size == 6 ? 10 : size == 10 ? 7 : size == 9 ? -1 : size + 1;
				if (size != -1 && !PrintCart.isValidSize(item.width, item.height, size)) {
					showErrorMessage("사이즈를 조절할 수 없습니다.\n(".concat(PrintUtils.sizeName(size)));
					return;
				}
			}
			if (size != -1) {
				item.sizeIndex = size;
				// A new size clears the earlier acceptance of a flagged face for this photo.
				item.faceIgnored = false;
				item.ratioWidth = PrintUtils.sizeWidth(size);
				item.ratioHeight = PrintUtils.sizeHeight(size);
				updateOptionView();
				// setAspectRatio refits the frame to the new ratio, so a dragged crop position is
				// lost.
				cropView.setAspectRatio(item.ratioWidth, item.ratioHeight);
			}
		} else if (id == R.id.butPrintMode) {
			// Toggles between 1 and 2; setPrintType refits the frame, and dragging works only at
			// 1.
			item.printType = item.printType == 1 ? 2 : 1;
			updateOptionView();
			cropView.setPrintType(item.printType);
		} else if (id == R.id.butBGEnhance) {
			item.enhance = item.enhance == 1 ? 2 : 1;
			updateOptionView();
		} else if (id == R.id.btnBorder) {
			item.border = item.border == 1 ? 0 : 1;
			updateOptionView();
		} else if (id == R.id.butTakenDate) {
			// The date can only be shown when the photo has one.
			item.showDate = item.showDate == 1 ? 0 : 1;
			// Turning on a date that the photo lacks shows a notice and turns it back off.
			if (item.showDate == 1 && (item.takenDate == null || item.takenDate.isEmpty())) {
				showInfoMessage("사진에 촬영일 정보가 없습니다.");
				item.showDate = 0;
			}
			cropView.dateText = item.showDate == 1 ? item.takenDate : "";
			cropView.invalidate();
			updateOptionView();
		} else if (id == R.id.btnDelete) {
			ConfirmDialog dialog = new ConfirmDialog(this, "사진을 삭제하시겠습니까?");
			// Kind 2 removes the shown photo on confirm and shows its neighbour, or returns to
			// photo selection when none are left.
			dialog.setOnDismissListener(new PrintOption1Listener(this, 2));
			dialog.show();
		} else if (id == R.id.btnPrint) {
			// As on the sibling screens: the face check unless it was turned off, its consent once.
			if (!getSharedPreferences("fenralix_photo", MODE_PRIVATE).getBoolean("photoprint_face_check", true)) {
				// The preference defaults to true, so this direct print happens only when the face
				// check was switched off.
				proceedWithPrint(printInfo);
			} else if (printInfo.faceCheckShown) {
				ProgressDialog dialog = new ProgressDialog(this, printInfo);
				dialog.setOnDismissListener(new PrintOption1DismissListener(this, 1));
				dialog.show();
			} else {
				FaceCheckDialog dialog = new FaceCheckDialog(this);
				dialog.setOnDismissListener(new PrintOption1DismissListener(this, 2));
				dialog.show();
			}
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.photo_print_option1);
		// The job comes as PRINT_INFO, or through PrintCartHolder from the face check's "edit".
		printInfo = (PrintInfo) getIntent().getSerializableExtra("PRINT_INFO");
		if (printInfo == null) {
			printInfo = PrintCartHolder.getInstance().cart;
		}
		fromCart = getIntent().getBooleanExtra("fromcart", false);
		countText = findViewById(R.id.count);
		pageText = findViewById(R.id.picPage);
		sizeText = findViewById(R.id.picSize);
		cropView = findViewById(R.id.cropImageView);
		cropView.messageHandler = new Handler(new PrintSettingMessageCallback(this, 1));
		int[] buttons = {R.id.btnCancel, R.id.btnConfirm, R.id.btnPrev, R.id.btnNext, R.id.butMinus, R.id.butPlus, R.id.btnCount,
				R.id.butDecreaseSize, R.id.butIncreaseSize, R.id.butPrintMode, R.id.butBGEnhance, R.id.butTakenDate, R.id.btnBorder,
				R.id.btnDelete, R.id.btnPrint};
		for (int button : buttons) {
			findViewById(button).setOnClickListener(this);
		}
		// curIndex defaults to 0; printInfo and the text views must be set first because select
		// reads them.
		select(getIntent().getIntExtra("curIndex", 0));
	}

	/** The screen hidden (TRIM_MEMORY_UI_HIDDEN): the job is saved unless "edit_auto_save_check" is off. */
	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		if (level == TRIM_MEMORY_UI_HIDDEN && getSharedPreferences("fenralix_photo", MODE_PRIVATE).getBoolean("edit_auto_save_check", true)) {
			// The preview task is cancelled before the job is written to the auto-save file.
			prepareAutoSave();
			saveJob(printInfo);
		}
	}
}
