/*
 * Reacts to a dialog closing on the advanced print settings screen, choosing the next step by the
 * mode fixed at construction. In mode 0 the closed dialog is treated as a ProgressDialog, and its
 * flags choose between a follow-up message, a network warning toast, an option dialog for the item
 * where the run stopped, or going on to print. Any other mode turns the face-check preference off
 * and then goes on to print.
 */
package fenralix.app.photoprint.advanced;

import app.dialog.MessageDialog;
import app.dialog.OptionDialog;
import app.dialog.ProgressDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

public final class AdvancedDismissListener implements DialogInterface.OnDismissListener
{
	public final int mode;
	public final AdvancedPrintContext owner;

	public AdvancedDismissListener(AdvancedPrintContext ctx, int mode)
	{
		this.mode = mode;
		owner = ctx;
	}

	@Override
	public final void onDismiss(DialogInterface dialog)
	{
		switch (mode)
		{
			case 0:
			{
				ProgressDialog progress = (ProgressDialog) dialog;
				AdvancedPrintSettingActivity activity = owner.activity;
				// The flags are tested in the order ready, finished, stopped, so if more than one
				// is set, the earliest one in that order wins.
				if (progress.ready)
				{
					MessageDialog d = new MessageDialog(activity, "알림", "메인 페이지에서 메뉴버튼을 누르신후 설정/SNS메뉴에서 다시 켤수 있습니다.");
					d.setOnDismissListener(new PrintOption1TaskDismissListener(this, 0));
					d.show();
				}
				else if (progress.finished)
				{
					Toast.makeText(activity, "네트워크가 불안정합니다.\n잠시 후 다시 시도해 주세요.", Toast.LENGTH_LONG).show();
				}
				else if (progress.stopped)
				{
					// The stopped count becomes the activity's current position and is then used
					// directly as an index into printInfo.items, so it must be a valid index.
					activity.currentPosition = progress.count;
					if (progress.state == 1)
					{
						OptionDialog d = new OptionDialog(activity, activity.printInfo.items.get(activity.currentPosition));
						d.setOnDismissListener(new PrintOption1TaskDismissListener(this, 1));
						d.show();
					}
					else if (progress.state == 2)
					{
						activity.proceed(activity.printInfo);
					}
				}
				else
				{
					activity.proceed(activity.printInfo);
				}

				break;
			}
			default:
			{
				AdvancedPrintContext ctx = owner;
				// Storing false here means the print button in CarefulPrintOption1Activity calls
				// proceed directly and no longer shows the face check.
				SharedPreferences.Editor editor = ctx.activity.getSharedPreferences("fenralix_photo", Context.MODE_PRIVATE).edit();
				editor.putBoolean("photoprint_face_check", false);
				editor.apply();
				ctx.activity.proceed(ctx.activity.printInfo);
				break;
			}
		}
	}
}
