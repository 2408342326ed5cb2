package fenralix.app.photoprint;

import model.PhotoCart;

import app.dialog.ConfirmDialog;
import app.dialog.OptionDialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * Dialogs of PrintOption1Activity. Kind 0: the notice after the face check was turned off (owner
 * PrintOption1DismissListener); 1: the option dialog of a photo whose face the crop cuts (the
 * same); 2: the delete confirm (owner the screen).
 */
public final class PrintOption1Listener implements DialogInterface.OnDismissListener
{
	public final PrintOption1Activity activity;
	public final int kind;

	public PrintOption1Listener(Object owner, int kind) {
		this.activity = owner instanceof PrintOption1DismissListener ? ((PrintOption1DismissListener) owner).activity : (PrintOption1Activity) owner;
		this.kind = kind;
	}

	@Override
	public final void onDismiss(DialogInterface dialog)
	{
		switch(kind) {
		case 0:
		{
			SharedPreferences.Editor editor = activity.getSharedPreferences("fenralix_photo", Activity.MODE_PRIVATE).edit();
			editor.putBoolean("photoprint_face_check", false);
			editor.commit();
			activity.proceedWithPrint(activity.printInfo);
			return;
		}
		case 1:
		{
			// Print all now, accept this photo and check on, or edit this photo here.
			OptionDialog dlg = (OptionDialog) dialog;
			if( dlg.selected && dlg.stop ) {
				activity.proceedWithPrint(activity.printInfo);
			}
			else if( dlg.selected ) {
				(activity.printInfo.items.get(activity.currentIndex)).faceIgnored = true;
				activity.runOnUiThread(new PrintOption1Task(this, 0));
			}
			else {
				activity.select(activity.currentIndex);
				activity.currentIndex = -1;
			}
			return;
		}
		default:
		{
			if( !((ConfirmDialog) dialog).confirmed ) {
				return;
			}
			// The next photo shows, or the one before when the last was removed.
			activity.printInfo.items.remove(activity.selectedIndex);
			if( activity.printInfo.items.isEmpty() ) {
				PhotoCart.items.clear();
				Toast.makeText(activity, "인화할 사진을 선택해 주십시오.", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(activity, PhotoSelectMainActivity.class);
				intent.putExtra("PRINT_INFO", activity.printInfo);
				intent.putExtra("fromcart", activity.fromCart);
				activity.startActivity(intent);
				activity.finish();
				activity.overridePendingTransition(0, 0);
			}
			else {
				activity.select(Math.min(activity.selectedIndex, activity.printInfo.items.size() - 1));
			}
			return;
		}
		}
	}
}
