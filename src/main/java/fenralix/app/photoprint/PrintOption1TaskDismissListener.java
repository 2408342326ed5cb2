/*
 * Second stage of the face check, reaching the activity through the PrintOption1DismissListener it
 * holds. Kind 0 reads the progress dialog's flags in the order ready, finished, stopped, and
 * passes later dialogs to PrintOption1SubDismissListener with this instance. The other kind clears
 * the stored face-check preference and prints.
 */
package fenralix.app.photoprint;

import app.dialog.MessageDialog;
import app.dialog.OptionDialog;
import app.dialog.ProgressDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * Follows the ProgressDialog (kind 0) or the notice message (any other kind) opened from
 * PrintOption1DismissListener kind 2.
 */
public final class PrintOption1TaskDismissListener implements DialogInterface.OnDismissListener 
{
	public final PrintOption1DismissListener listener;
	public final int kind;
	
	public PrintOption1TaskDismissListener(PrintOption1DismissListener listener, int kind) {
		this.kind = kind;
		this.listener = listener;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) 
	{
		switch(kind) {
		case 0:
		{
			ProgressDialog dlg = (ProgressDialog) dialog;
			PrintOption1Activity activity = listener.activity;
			// The notice's dismissal, handled by SubDismissListener kind 0, turns the face check
			// off and then prints.
			if( dlg.ready ) {
				Dialog mess = new MessageDialog(activity, "알림", "메인 페이지에서 메뉴버튼을 누르신후\n설정/SNS메뉴에서 다시 켤수 있습니다.");
				mess.setOnDismissListener(new PrintOption1SubDismissListener(this, 0));
				mess.show();
			}
			else if( dlg.finished ) {
				// Only a toast is shown, and nothing else is started from this listener.
				Toast.makeText(activity, "네트워크가 불안정합니다.\n잠시 후 다시 시도해 주세요.", Toast.LENGTH_LONG).show();
			}
			else if( dlg.stopped ) {
				activity.currentIndex = dlg.count;
				int state = dlg.state;
				// State 1 lets the user decide about the item at count, and state 2 prints. Any
				// other state shows nothing.
				if( state == 1 ) {
					Dialog option = new OptionDialog(activity, activity.printInfo.items.get(activity.currentIndex) );
					option.setOnDismissListener(new PrintOption1SubDismissListener(this, 1));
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
		default:
		{
			SharedPreferences.Editor editor = listener.activity.getSharedPreferences("fenralix_photo", Activity.MODE_PRIVATE).edit();
			editor.putBoolean("photoprint_face_check", false);
			// commit is synchronous, so the cleared preference is saved before printing.
			editor.commit();
			
			listener.activity.proceedWithPrint(listener.activity.printInfo);
			return;
		}
		}
	}
}
