/*
 * Handles the notice and option dialogs opened by PrintOption2DismissListener kind 3. Kind 0
 * clears the face-check preference and prints. Other kinds read an OptionDialog and then print,
 * mark the item and post task 3, or return to the first option screen.
 */
package fenralix.app.photoprint;

import model.PrintItem;

import app.dialog.OptionDialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

public final class PrintOption2FaceDismissListener implements DialogInterface.OnDismissListener
{
	public final PrintOption2DismissListener listener;
	public final int kind;
	
	public PrintOption2FaceDismissListener(PrintOption2DismissListener listener, int kind) {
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
			editor.commit();
			
			listener.activity.proceedWithPrint(listener.activity.printInfo);
			return;
		}
		default:
		{
			OptionDialog dlg = (OptionDialog) dialog;
			
			PrintOption2Activity activity = listener.activity;
			if( dlg.selected ) {
				if( dlg.stop ) {
					activity.proceedWithPrint(activity.printInfo);
				}
				else {
					PrintItem pi = activity.printInfo.items.get(activity.currentIndex);
					// The current item is marked faceIgnored before task 3 is posted on the UI
					// thread.
					pi.faceIgnored = true;
					
					activity.runOnUiThread(new PrintOption1Task(this, 3));
				}
			}
			else {
				Intent intent = new Intent(activity, PrintOption1Activity.class);
				// The order travels through PrintCartHolder, while the intent carries only the
				// fromcart flag and curIndex.
				PrintCartHolder.getInstance().cart = activity.printInfo;
				intent.putExtra("fromcart", activity.fromCart);
				intent.putExtra("curIndex", activity.currentIndex);
				activity.startActivity(intent);
				activity.finish();
				// Calling this right after finish with 0, 0 turns off the transition animation, so
				// the screens swap without one.
				activity.overridePendingTransition(0, 0);
			}
			
			return;
		}
		}
	}
}
