/*
 * Runs the per-photo option screen of the careful print flow. It receives a PrintInfo through the
 * intent and edits one PrintItem at a time: count, size, fit mode, brightness enhancement and
 * taken date. After each change it calls refreshUi so the labels and the CropImageView stay in
 * step. The previous and next buttons move curIndex through printInfo.items and post to
 * previewHandler. Cancel, confirm and back all return the edited PrintInfo to
 * CarefulPrintSettingActivity. Printing either calls proceed directly or goes through the
 * face-check dialog and a ProgressDialog, whose dismissals reach CarefulDismissListener by mode
 * number.
 */
package fenralix.app.photoprint.careful;

import model.PrintInfo;
import model.PrintItem;

import app.dialog.ChoiceDialog;
import app.dialog.FaceCheckDialog;
import app.dialog.NumberInputDialog;
import app.dialog.ProgressDialog;

import listener.ConfirmPhotoCountListener;

import common.CancelClickListener;

import util.PageChangeListener;
import util.PrintUtils;

import tools.FileUtil;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Locale;

import fenralix.app.R;
import fenralix.app.newcalendar.newcalendar_s8.MessageHandler;
import fenralix.app.photoprint.BasePrintActivity;
import fenralix.app.photoprint.CropImageView;

public class CarefulPrintOption1Activity extends BasePrintActivity implements View.OnClickListener, PageChangeListener
{
	/**
	 * Created each time print is pressed while the face check has not yet been shown;
	 * onSelectionChanged calls it without a null check, so it must exist before that callback
	 * fires.
	 */
	public FaceCheckDialog faceCheckDialog;
	public PrintInfo printInfo;
	public PrintItem currentItem;
	public Boolean fromCart;
	/**
	 * Index into printInfo.items of the photo being edited; currentItem must always equal
	 * printInfo.items.get(curIndex).
	 */
	public int curIndex = 0;

	/**
	 * Receives message 0 after onCreate and after each page change.
	 */
	public final MessageHandler previewHandler = new MessageHandler(this, Looper.getMainLooper(), 27);
	/**
	 * Assigned to the crop view in onCreate so the view can post messages back to this activity
	 * through CarefulMessageCallback.
	 */
	public final Handler cropHandler = new Handler(new CarefulMessageCallback(this, 1));
	public CropImageView cropView;
	public TextView countText;
	public TextView pageText;
	public TextView sizeText;

	public CarefulPrintOption1Activity()
	{
		super(2);
	}

	/**
	 * Shows a ProgressDialog over the whole PrintInfo with count set to curIndex + 1 (for example,
	 * count 3 when index 2 is current); its dismissal goes to CarefulDismissListener mode 0.
	 */
	public static void continueFaceCheck(CarefulPrintOption1Activity activity)
	{
		ProgressDialog d = new ProgressDialog(activity, activity.printInfo);
		d.count = activity.curIndex + 1;
		d.setOnDismissListener(new CarefulDismissListener(activity, 0));
		d.show();
	}

	/**
	 * The count is formatted with locale grouping, so 1200 appears as 1,200 in locales that group
	 * by thousands; the answer is handled by ConfirmPhotoCountListener.
	 */
	public static void showConfirmPhotoCount(CarefulPrintOption1Activity activity, int count)
	{
		String msg = String.format(Locale.getDefault(), "%,d장으로 변경하시겠습니까?", count);
		ChoiceDialog dlg = new ChoiceDialog(activity, msg);
		dlg.setOnDismissListener(new ConfirmPhotoCountListener(activity, count, 13));
		dlg.show();
	}

	@Override
	public final void onSelectionChanged(int i)
	{
		faceCheckDialog.setProgress(i);
	}

	/**
	 * Rewrites every label and toggle background from currentItem and curIndex. The page label is
	 * one-based, so index 0 of 5 items shows (1/5).
	 */
	public final void refreshUi()
	{
		countText.setText(String.format(Locale.getDefault(),
					"%d", currentItem.count));
		sizeText.setText(PrintUtils.getSizeName(currentItem.sizeIndex));
		pageText.setText(String.format(Locale.getDefault(), "(%d/%d)",
					curIndex + 1, printInfo.items.size()));
		// For each toggle below, only the value 1 selects the first look; any other value falls
		// into the else branch.
		if (currentItem.printType == 1)
		{
			findViewById(R.id.btnPhotoMode).setBackgroundResource(R.drawable.custom_menu_border);
			((TextView) findViewById(R.id.txtPhotoMode)).setText("인화지맞춤");
		}
		else
		{
			findViewById(R.id.btnPhotoMode).setBackgroundResource(R.drawable.custom_menu_border2);
			((TextView) findViewById(R.id.txtPhotoMode)).setText("이미지맞춤");
		}
		if (currentItem.enhance == 1)
		{
			findViewById(R.id.butBGFill).setBackgroundResource(R.drawable.custom_menu_border1);
			((TextView) findViewById(R.id.txtBGFill)).setText("밝게보정");
		}
		else
		{
			findViewById(R.id.butBGFill).setBackgroundResource(R.drawable.custom_menu_border0);
			((TextView) findViewById(R.id.txtBGFill)).setText("보정안함");
		}
		if (currentItem.showDate == 1)
		{
			findViewById(R.id.btnTakenDate).setBackgroundResource(R.drawable.custom_menu_border3);
			((TextView) findViewById(R.id.txtTakenDate)).setText("촬영일있음");
		}
		else
		{
			findViewById(R.id.btnTakenDate).setBackgroundResource(R.drawable.custom_menu_border4);
			((TextView) findViewById(R.id.txtTakenDate)).setText("촬영일없음");
		}
		if (currentItem.border == 1)
		{
			findViewById(R.id.butEmoticon).setBackgroundResource(R.drawable.custom_menu_border5);
			((TextView) findViewById(R.id.txtEmoticon)).setText("테두리있음");
		}
		else
		{
			findViewById(R.id.butEmoticon).setBackgroundResource(R.drawable.custom_menu_border6);
			((TextView) findViewById(R.id.txtEmoticon)).setText("테두리없음");
		}
	}

	@Override
	public final void onBackPressed()
	{
		// Takes the same return path as the cancel and confirm buttons: the edited PrintInfo and
		// fromCart go back to the settings screen, and no transition animation plays.
		Intent intent = new Intent(this, CarefulPrintSettingActivity.class);
		intent.putExtra("PRINT_INFO", printInfo);
		intent.putExtra("fromcart", fromCart);
		startActivity(intent);
		finish();
		overridePendingTransition(0, 0);
	}

	public int pressCount = 0;
	public View lastPressedView = null;
	/**
	 * When true, the next minus or plus click only clears this flag and changes nothing.
	 */
	public boolean skipNextClick = false;
	public final CarefulTouchListener touchListener = new CarefulTouchListener(this, 0);

	@Override
	public void onClick(View view)
	{
		// Cancel and confirm act the same way, because edits are already made in place on the
		// items inside printInfo.
		if (view.getId() == R.id.btnCancel || view.getId() == R.id.btnConfirm)
		{
			Intent intent = new Intent(this, CarefulPrintSettingActivity.class);
			intent.putExtra("PRINT_INFO", printInfo);
			intent.putExtra("fromcart", fromCart);
			startActivity(intent);
			finish();
			overridePendingTransition(0, 0);
		}
		else
		{
			PrintItem item;
			int size;
			if (view.getId() == R.id.butMinus)
			{
				if (skipNextClick)
				{
					skipNextClick = false;
					return;
				}
				item = currentItem;
				// The count stays within 1 to 9999: minus stops at 1 and plus stops at 9999.
				if (item.count == 1)
				{
					return;
				}
				item.count--;
				refreshUi();
			}
			else if (view.getId() == R.id.butPlus)
			{
				if (skipNextClick)
				{
					skipNextClick = false;
					return;
				}
				item = currentItem;
				if (item.count == 9999)
				{
					return;
				}
				item.count++;
				refreshUi();
			}
			else if (view.getId() == R.id.butDecreaseSize)
			{
				item = currentItem;
				// Size indices run from 0 to 9; shrinking is allowed at any index above 0, while
				// growing is checked against the photo's pixel size.
				if (item.sizeIndex == 0)
				{
					return;
				}
				size = item.sizeIndex - 1;
				// Any size change clears faceIgnored and recomputes the aspect ratio, which is
				// then passed on to the crop view.
				item.faceIgnored = false;
				item.sizeIndex = size;
				item.ratioWidth = PrintUtils.getRatioWidth(size);
				item.ratioHeight = PrintUtils.getRatioHeight(item.sizeIndex);
				refreshUi();
				cropView.setAspectRatio(currentItem.ratioWidth, currentItem.ratioHeight);
			}
			else if (view.getId() == R.id.butIncreaseSize)
			{
				item = currentItem;
				if (item.sizeIndex == 9)
				{
					return;
				}
				size = item.sizeIndex + 1;
				// If the photo cannot support the larger size, an error naming that size's
				// requirement is shown and the item is left unchanged.
				if (!FileUtil.canPrintSize(item.width, item.height, size))
				{
					showErrorMessage("사이즈를 조절할 수 없습니다.\n(".concat(PrintUtils.getSizeRequirement(size)));
				}
				else
				{
					currentItem.faceIgnored = false;
					currentItem.sizeIndex = size;
					item.ratioWidth = PrintUtils.getRatioWidth(size);
					item.ratioHeight = PrintUtils.getRatioHeight(item.sizeIndex);
					refreshUi();
					cropView.setAspectRatio(currentItem.ratioWidth, currentItem.ratioHeight);
				}
			}
			else if (view.getId() == R.id.btnDelete)
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("사진을 삭제하시겠습니까?")
					.setCancelable(false).setPositiveButton("확인",
							new DeletePhotoClickListener(this, 0))
					.setNegativeButton("취소", new CancelClickListener(15));
				builder.create().show();
			}
			else if (view.getId() == R.id.btnPrev)
			{
				// Previous and next stop at the ends of the list and do not wrap; currentItem is
				// read again from the list so that later edits go to the new photo.
				if (curIndex != 0)
				{
					curIndex--;
					currentItem = printInfo.items.get(curIndex);
					refreshUi();
					previewHandler.sendEmptyMessage(0);
				}
			}
			else if (view.getId() == R.id.btnNext)
			{
				if (curIndex != printInfo.items.size() - 1)
				{
					curIndex++;
					currentItem = printInfo.items.get(curIndex);
					refreshUi();
					previewHandler.sendEmptyMessage(0);
				}
			}
			else if (view.getId() == R.id.butPrintMode)
			{
				item = currentItem;
				// printType here, like enhance below, toggles between 1 and 2; any value other
				// than 1 becomes 1.
				if (item.printType == 1)
				{
					item.printType = 2;
				}
				else
				{
					item.printType = 1;
				}
				refreshUi();
				cropView.setPrintType(currentItem.printType);
			}
			else if (view.getId() == R.id.butBGEnhance)
			{
				item = currentItem;
				if (item.enhance == 1)
				{
					item.enhance = 2;
				}
				else
				{
					item.enhance = 1;
				}
				refreshUi();
			}
			else if (view.getId() == R.id.butTakenDate)
			{
				item = currentItem;
				String date;
				if (item.showDate == 1)
				{
					item.showDate = 0;
					date = "";
				}
				else
				{
					item.showDate = 1;
					date = item.takenDate;
					// A null or empty takenDate shows a message and puts showDate back to 0, so
					// the date stays off.
					if (date == null || date.isEmpty())
					{
						showInfoMessage("사진에 촬영일 정보가 없습니다.");
						currentItem.showDate = 0;
						date = "";
					}
				}
				CropImageView v = cropView;
				// The crop view is redrawn only when its date text actually changes.
				if (!v.dateText.equals(date))
				{
					v.dateText = date;
					v.invalidate();
				}
				refreshUi();
			}
			else if (view.getId() == R.id.btnPrint)
			{
				// The preference defaults to true, so the face check stays on until something
				// stores false. If the check was already shown for this PrintInfo, only the
				// ProgressDialog runs (mode 1); otherwise the FaceCheckDialog opens (mode 2).
				if (!getSharedPreferences("fenralix_photo", MODE_PRIVATE).getBoolean("photoprint_face_check", true))
				{
					proceed(printInfo);
				}
				else if (printInfo.faceCheckShown)
				{
					ProgressDialog progress = new ProgressDialog(this, printInfo);
					progress.setOnDismissListener(new CarefulDismissListener(this, 1));
					progress.show();
				}
				else
				{
					faceCheckDialog = new FaceCheckDialog(this);
					faceCheckDialog.setOnDismissListener(new CarefulDismissListener(this, 2));
					faceCheckDialog.show();
				}
			}
			else if (view.getId() == R.id.btnCount)
			{
				// The dialog starts at the current count; CarefulDismissListener mode 3 handles
				// the result.
				NumberInputDialog dlg = new NumberInputDialog(this, currentItem.count);
				dlg.setOnDismissListener(new CarefulDismissListener(this, 3));
				dlg.show();
			}
		}
	}

	@Override
	public final void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.photo_print_option1);

		// curIndex defaults to 0 and must be a valid index, since currentItem is read with it
		// further down.
		printInfo = (PrintInfo) getIntent().getSerializableExtra("PRINT_INFO");
		fromCart = getIntent().getBooleanExtra("fromcart", false);
		curIndex = getIntent().getIntExtra("curIndex", 0);

		ImageButton buttonMinus1 = findViewById(R.id.butMinus);
		ImageButton buttonPlus1 = findViewById(R.id.butPlus);
		countText = findViewById(R.id.count);
		pageText = findViewById(R.id.picPage);
		sizeText = findViewById(R.id.picSize);
		cropView = findViewById(R.id.cropImageView);
		findViewById(R.id.btnCancel).setOnClickListener(this);
		findViewById(R.id.btnPrint).setOnClickListener(this);
		findViewById(R.id.butDecreaseSize).setOnClickListener(this);
		findViewById(R.id.butIncreaseSize).setOnClickListener(this);
		findViewById(R.id.btnConfirm).setOnClickListener(this);
		findViewById(R.id.btnDelete).setOnClickListener(this);
		findViewById(R.id.btnPrev).setOnClickListener(this);
		findViewById(R.id.btnNext).setOnClickListener(this);
		findViewById(R.id.butPrintMode).setOnClickListener(this);
		findViewById(R.id.butBGEnhance).setOnClickListener(this);
		findViewById(R.id.butTakenDate).setOnClickListener(this);
		findViewById(R.id.btnCount).setOnClickListener(this);
		// The border button uses its own listener instead of this activity's onClick.
		findViewById(R.id.btnBorder).setOnClickListener(new CarefulClickListener(this, 3));
		buttonMinus1.setOnClickListener(this);
		buttonPlus1.setOnClickListener(this);
		// Both count buttons share one touch listener in addition to the click handler.
		buttonMinus1.setOnTouchListener(touchListener);
		buttonPlus1.setOnTouchListener(touchListener);
		currentItem = printInfo.items.get(curIndex);
		cropView.messageHandler = cropHandler;
		refreshUi();
		// The first preview request is sent after a 50 ms delay, not at once.
		previewHandler.sendEmptyMessageDelayed(0, 50L);
	}

	@Override
	public final void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		// Runs only when the UI is hidden and auto-save is enabled, which is the default. The
		// current PrintInfo is captured first, then prepareAutoSave runs, and then SaveRunnable
		// mode 1 is posted with that PrintInfo.
		if (level == TRIM_MEMORY_UI_HIDDEN && getSharedPreferences("fenralix_photo", MODE_PRIVATE).getBoolean("edit_auto_save_check", true))
		{
			PrintInfo pinfo = printInfo;
			prepareAutoSave();
			runOnUiThread(new SaveRunnable(this, pinfo, 1));
		}
	}
}
