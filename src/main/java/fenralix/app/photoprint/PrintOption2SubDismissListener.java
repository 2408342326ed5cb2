/*
 * Does the same work as PrintOption2FaceDismissListener, but for dialogs opened by
 * PrintOption2TaskDismissListener. It reaches the activity through two listener hops and posts
 * task 4 instead of 3.
 */
package fenralix.app.photoprint;

import model.PrintItem;

import app.dialog.OptionDialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

public final class PrintOption2SubDismissListener implements DialogInterface.OnDismissListener
{
	public final PrintOption2TaskDismissListener listener;
	public final int kind;
	
	public PrintOption2SubDismissListener(PrintOption2TaskDismissListener listener, int kind) {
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
			PrintOption2Activity activity = listener.listener.activity;
			if( dlg.selected ) {
				if( dlg.stop ) {
					activity.proceedWithPrint(activity.printInfo);
				}
				else {
					// currentIndex was set from the progress dialog's count before this option
					// dialog was shown.
					PrintItem pi = activity.printInfo.items.get(activity.currentIndex);
					pi.faceIgnored = true;
					
					activity.runOnUiThread(new PrintOption1Task(this, 4));
				}
			}
			else {
				Intent intent = new Intent(activity, PrintOption1Activity.class);
				// The order is passed through PrintCartHolder rather than the intent, which
				// carries only fromcart and curIndex.
				PrintCartHolder.getInstance().cart = activity.printInfo;
				intent.putExtra("fromcart", activity.fromCart);
				intent.putExtra("curIndex", activity.currentIndex);
				activity.startActivity(intent);
				activity.finish();
				// Following finish, the 0, 0 transition removes the animation when
				// PrintOption1Activity replaces this screen.
				activity.overridePendingTransition(0, 0);
			}
			
			return;
		}
		}
	}
}
