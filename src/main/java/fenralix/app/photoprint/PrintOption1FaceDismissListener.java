/*
 * Handles the notice and option dialogs opened by PrintOption1DismissListener kind 1, reaching the
 * activity through that listener. Kind 0 switches the saved face-check preference off and prints.
 * Any other kind reads an OptionDialog.
 */
package fenralix.app.photoprint;

import model.PrintItem;

import app.dialog.OptionDialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class PrintOption1FaceDismissListener implements DialogInterface.OnDismissListener
{
	public final PrintOption1DismissListener listener;
	public final int kind;

	public PrintOption1FaceDismissListener(PrintOption1DismissListener listener, int kind) {
		this.kind = kind;
		this.listener = listener;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) 
	{
		switch(kind) {
		case 0:
		{
			SharedPreferences.Editor editor = listener.activity.getSharedPreferences("fenralix_photo", Activity.MODE_PRIVATE).edit();
			editor.putBoolean("photoprint_face_check", false);
			// commit writes the change synchronously, so it is stored before printing starts.
			editor.commit();
			
			listener.activity.proceedWithPrint(listener.activity.printInfo);
			return;
		}
		default:
		{
			OptionDialog dlg = (OptionDialog) dialog;
			PrintOption1Activity activity = listener.activity;
			
			// Selected with stop prints at once. Selected without stop marks the current item
			// faceIgnored and posts task 1. Not selected opens that item in the option view.
			if( dlg.selected ) {
				if( dlg.stop ) {
					activity.proceedWithPrint(activity.printInfo);
				}
				else {
					PrintItem pi = activity.printInfo.items.get(activity.currentIndex);
					pi.faceIgnored = true;
					
					activity.runOnUiThread(new PrintOption1Task(this, 1));
				}
			}
			else {
				activity.selectedIndex = activity.currentIndex;
				activity.selectedItem = activity.printInfo.items.get(activity.selectedIndex);

				activity.updateOptionView();
				activity.handler.sendEmptyMessage(0);

				// It is reset only after its value has been copied into selectedIndex and
				// selectedItem.
				activity.currentIndex = -1;
			}
			
			return;
		}
		}
	}
}
