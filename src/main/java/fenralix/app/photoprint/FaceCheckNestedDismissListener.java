/*
 * Makes the same decisions as FaceCheckDismissListener, but for dialogs raised one level deeper by
 * PrintStateDismissListener, so the activity is reached through parent.parent. Mode 0 stores false
 * under photoprint_face_check and proceeds. Other modes read an OptionDialog. They either proceed,
 * or flag the current item's face warning as ignored and post a PrintSettingRunnable with code 8,
 * or reopen PrintOption1Activity for the current item with the order passed through
 * PrintCartHolder.
 */
package fenralix.app.photoprint;

import app.dialog.OptionDialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

public final class FaceCheckNestedDismissListener implements DialogInterface.OnDismissListener {
	public final PrintStateDismissListener parent;
	public final int mode;

	public FaceCheckNestedDismissListener(PrintStateDismissListener parent, int mode) {
        this.mode = mode;
		this.parent = parent;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0: {
                SharedPreferences preferences = parent.parent.activity.getSharedPreferences("fenralix_photo", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // Uses the same preference file and key as the other face-check listeners; commit
                // finishes the write before proceed runs.
                editor.putBoolean("photoprint_face_check", false);
                editor.commit();

                parent.parent.activity.proceed(parent.parent.activity.printInfo);
                break;
            }
            default: {
                OptionDialog opt = (OptionDialog) dialog;
                if (opt.selected) {
                    if (opt.stop) {
                        parent.parent.activity.proceed(parent.parent.activity.printInfo);
                    } else {
                        // currentIndex was set from loader.count in PrintStateDismissListener, so
                        // the flag lands on the item shown in the warning.
                        parent.parent.activity.printInfo.items.get(parent.parent.activity.currentIndex).faceIgnored = true;
                        // Code 8 separates this runnable from the one FaceCheckDismissListener
                        // posts with 7.
                        parent.parent.activity.runOnUiThread(new PrintSettingRunnable(this, 8));
                    }
                } else {
                    Intent intent = new Intent(parent.parent.activity, PrintOption1Activity.class);
                    // The order is placed in PrintCartHolder before the activity starts, because
                    // the Intent carries only fromcart and curIndex.
                    PrintCartHolder.getInstance().cart = parent.parent.activity.printInfo;
                    intent.putExtra("fromcart", parent.parent.activity.fromCart);
                    intent.putExtra("curIndex", parent.parent.activity.currentIndex);

                    parent.parent.activity.startActivity(intent);
                    parent.parent.activity.finish();
                    // No transition animation is used when this screen is replaced.
                    parent.parent.activity.overridePendingTransition(0, 0);
                }
                break;
            }
        }
	}
}
