package fenralix.app.photoprint.careful;

import model.PrintItem;

import app.dialog.FaceCheckDialog;
import app.dialog.MessageDialog;
import app.dialog.NumberInputDialog;
import app.dialog.OptionDialog;
import app.dialog.ProgressDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * Dialogs of CarefulPrintOption1Activity. Modes 0 and 1: the face check's progress; 2: the consent;
 * 3: the number input; 4: the notice after the check was turned off; 5: the option dialog of a
 * photo whose face the crop cuts.
 */
public final class CarefulDismissListener implements DialogInterface.OnDismissListener
{
	public final CarefulPrintOption1Activity activity;
	public final int kind;

	public CarefulDismissListener(CarefulPrintOption1Activity activity, int kind)
	{
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public final void onDismiss(DialogInterface dialog)
	{
		if (kind == 0 || kind == 1)
		{
			// ready, finished and stopped are read in this order; with none set the order goes on.
			ProgressDialog d = (ProgressDialog) dialog;
			if (d.ready)
			{
				notice();
			}
			else if (d.finished)
			{
				Toast.makeText(activity, "네트워크가 불안정합니다.\n잠시 후 다시 시도해 주세요.", Toast.LENGTH_LONG).show();
			}
			else if (!d.stopped || d.state == 2)
			{
				activity.proceed(activity.printInfo);
			}
			else if (d.state == 1)
			{
				OptionDialog option = new OptionDialog(activity, activity.printInfo.items.get(d.count));
				option.setOnDismissListener(new CarefulDismissListener(activity, 5));
				option.show();
			}
		}
		else if (kind == 2)
		{
			activity.printInfo.faceCheckShown = true;
			FaceCheckDialog d = (FaceCheckDialog) dialog;
			if (d.accepted)
			{
				ProgressDialog progress = new ProgressDialog(activity, activity.printInfo);
				progress.setOnDismissListener(new CarefulDismissListener(activity, 0));
				progress.show();
			}
			else if (d.retry)
			{
				notice();
			}
			else
			{
				activity.proceed(activity.printInfo);
			}
		}
		else if (kind == 3)
		{
			NumberInputDialog d = (NumberInputDialog) dialog;
			activity.skipNextClick = false;
			if (d.confirmed)
			{
				CarefulPrintOption1Activity.showConfirmPhotoCount(activity, d.value);
			}
		}
		else if (kind == 4)
		{
			SharedPreferences.Editor editor = activity.getSharedPreferences("fenralix_photo", Context.MODE_PRIVATE).edit();
			editor.putBoolean("photoprint_face_check", false);
			editor.apply();
			activity.proceed(activity.printInfo);
		}
		else
		{
			// Print all as they are, accept this photo and check on, or edit it here.
			OptionDialog d = (OptionDialog) dialog;
			PrintItem item = d.item;
			if (d.selected && d.stop)
			{
				activity.proceed(activity.printInfo);
			}
			else if (d.selected)
			{
				item.faceIgnored = true;
				CarefulPrintOption1Activity.continueFaceCheck(activity);
			}
			else
			{
				activity.curIndex = activity.printInfo.items.indexOf(item);
				activity.currentItem = item;
				activity.refreshUi();
				activity.previewHandler.sendEmptyMessage(0);
			}
		}
	}

	private void notice()
	{
		MessageDialog message = new MessageDialog(activity, "알림", "메인 페이지에서 메뉴버튼을 누르신후\n설정/SNS메뉴에서 다시 켤수 있습니다.");
		message.setOnDismissListener(new CarefulDismissListener(activity, 4));
		message.show();
	}
}
