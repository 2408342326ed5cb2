/*
 * Does the same work as PrintOption1FaceDismissListener, but for dialogs opened by
 * PrintOption1TaskDismissListener. It reaches the activity through two listener hops and posts
 * task 2 instead of 1.
 */
package fenralix.app.photoprint;

import model.PrintItem;

import app.dialog.OptionDialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class PrintOption1SubDismissListener implements DialogInterface.OnDismissListener 
{
	public final PrintOption1TaskDismissListener listener;
	public final int kind;

	public PrintOption1SubDismissListener(PrintOption1TaskDismissListener listener, int kind) {
		this.kind = kind;
		this.listener = listener;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) 
	{
		switch(kind) {
		case 0:
		{
			SharedPreferences.Editor editor = listener.listener.activity.getSharedPreferences("fenralix_photo", Activity.MODE_PRIVATE).edit();
			editor.putBoolean("photoprint_face_check", false);
			// commit stores the preference synchronously, before proceedWithPrint runs.
			editor.commit();
			
			listener.listener.activity.proceedWithPrint(listener.listener.activity.printInfo);
			return;
		}
		default:
		{
			OptionDialog dlg = (OptionDialog) dialog;
			
			PrintOption1Activity activity = listener.listener.activity;
			if( dlg.selected ) {
				if( dlg.stop ) {
					activity.proceedWithPrint(activity.printInfo);
				} else {
					// currentIndex was set from the progress dialog's count before this option
					// dialog was shown.
					PrintItem pi = activity.printInfo.items.get(activity.currentIndex);
					pi.faceIgnored = true;
					
					activity.runOnUiThread(new PrintOption1Task(this, 2));
				}
			}
			else {
				activity.selectedIndex = activity.currentIndex;
				activity.selectedItem = activity.printInfo.items.get(activity.selectedIndex);
				
				// This runs after selectedItem is set, so both the view refresh and handler
				// message 0 see the chosen item.
				listener.listener.activity.updateOptionView();
				listener.listener.activity.handler.sendEmptyMessage(0);

				// The sentinel -1 is restored once the index has been copied into selectedIndex.
				activity.currentIndex = -1;
			}
			
			return;
		}
		}
	}
}
