/*
 * Continues the first print-option screen after one of its dialogs closes. The value of kind
 * decides which dialog type the closed dialog is cast to and which branch runs. Every follow-up
 * listener holds this instance and reaches the activity through its activity field, so all of them
 * share currentIndex and printInfo.
 */
package fenralix.app.photoprint;

import model.PrintInfo;

import app.dialog.FaceCheckDialog;
import app.dialog.MessageDialog;
import app.dialog.NumberInputDialog;
import app.dialog.OptionDialog;
import app.dialog.ProgressDialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Toast;

public final class PrintOption1DismissListener implements DialogInterface.OnDismissListener
{
	public final PrintOption1Activity activity;
	public final int kind;
	
	public PrintOption1DismissListener(PrintOption1Activity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog)
	{
		// Kind must match the dialog this listener was attached to, because a mismatch throws
		// ClassCastException at the cast.
		switch(kind) {
		case 0:
		{
			ProgressDialog dlg = (ProgressDialog) dialog;
			// The flags are tested in the order ready, finished, stopped, so only the first one
			// that is set takes effect, and a dialog with none set prints.
			if( dlg.ready ) {
				Dialog mess = new MessageDialog(activity, "알림", "메인 페이지에서 메뉴버튼을 누르신후 설정/SNS메뉴에서 다시 켤수 있습니다.");
				mess.setOnDismissListener(new PrintOption1Listener(this, 0));
				mess.show();
			}
			else if( dlg.finished ) {
				Toast.makeText(activity, "네트워크가 불안정합니다.\n잠시 후 다시 시도해 주세요.", Toast.LENGTH_LONG).show();
			}
			else if( dlg.stopped ) {
				// dlg.count becomes the item index for the option dialog, so it must be a valid
				// index into printInfo.items. A state other than 1 or 2 shows nothing further.
				activity.currentIndex = dlg.count;
				int state = dlg.state;
				if( state == 1 ) {
					Dialog option = new OptionDialog(activity, activity.printInfo.items.get(activity.currentIndex) );
					option.setOnDismissListener(new PrintOption1Listener(this, 1));
					option.show();
				}
				else if( state == 2 ) {
					activity.proceedWithPrint(activity.printInfo);
				}
			}
			else {
				activity.proceedWithPrint(activity.printInfo);
			}
			
			return;
		}
		// This works like kind 0, except that its follow-up dialogs report to
		// PrintOption1FaceDismissListener instead of PrintOption1Listener.
		case 1:
		{
			ProgressDialog dlg = (ProgressDialog) dialog;
			if( dlg.ready ) {
				Dialog mess = new MessageDialog(activity, "알림", "메인 페이지에서 메뉴버튼을 누르신후\n설정/SNS메뉴에서 다시 켤수 있습니다.");
				mess.setOnDismissListener(new PrintOption1FaceDismissListener(this, 0));
				mess.show();
			}
			else if( dlg.finished ) {
				Toast.makeText(activity, "네트워크가 불안정합니다.\n잠시 후 다시 시도해 주세요.", Toast.LENGTH_LONG).show();
			}
			else if( dlg.stopped ) {
				activity.currentIndex = dlg.count;
				int state = dlg.state;
				if( state == 1 ) {
					Dialog option = new OptionDialog(activity, activity.printInfo.items.get(activity.currentIndex) );
					option.setOnDismissListener(new PrintOption1FaceDismissListener(this, 1));
					option.show();
				}
				else if( state == 2 ) {
					activity.proceedWithPrint(activity.printInfo);
				}
			}
			else {
				activity.proceedWithPrint(activity.printInfo);
			}
			
			return;
		}
		case 2:
		{
			PrintInfo pinfo = activity.printInfo;
			// This is set before the answer is read, so the face check counts as shown however the
			// dialog was closed.
			pinfo.faceCheckShown = true;
			
			FaceCheckDialog dlg = (FaceCheckDialog) dialog;
			if( dlg.accepted ) {
				Dialog task = new ProgressDialog(activity,activity.printInfo);
				task.setOnDismissListener(new PrintOption1TaskDismissListener(this, 0));
				task.show();
			}
			else if( dlg.retry ) {
				Dialog mess = new MessageDialog(activity, "알림", "메인 페이지에서 메뉴버튼을 누르신후\n설정/SNS메뉴에서 다시 켤수 있습니다.");
				mess.setOnDismissListener(new PrintOption1TaskDismissListener(this, 1));
				mess.show();
			}
			else {
				activity.proceedWithPrint(pinfo);
			}
			
			return;
		}
		default:
		{
			NumberInputDialog dlg = (NumberInputDialog) dialog;
			// A cancelled input leaves the activity unchanged.
			if( dlg.confirmed ) {
				PrintOption1Activity.applyNumberInput(activity, dlg.value);
			}
			
			return;
		}
		}
	}
}
