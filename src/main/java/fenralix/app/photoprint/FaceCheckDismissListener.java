/*
 * Handles the close of the dialogs raised from the face-check steps of
 * PrintSettingDismissListener, acting on parent.activity. Mode 0 turns off the stored face-check
 * preference and then proceeds with the order. Other modes read an OptionDialog. A selection with
 * stop proceeds. A selection without stop marks the current item's face warning as ignored and
 * posts a PrintSettingRunnable on the UI thread. No selection opens PrintOption1Activity for the
 * current item and hands the order over through PrintCartHolder.
 */
package fenralix.app.photoprint;

import app.dialog.OptionDialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

public final class FaceCheckDismissListener implements DialogInterface.OnDismissListener {
	public final PrintSettingDismissListener parent;
	public final int mode;

	public FaceCheckDismissListener(PrintSettingDismissListener parent, int mode) {
        this.mode = mode;
		this.parent = parent;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		switch (mode) {
            case 0: {
                SharedPreferences preferences = parent.activity.getSharedPreferences("fenralix_photo", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // commit writes synchronously, so the setting is stored before the order below.
                editor.putBoolean("photoprint_face_check", false);
                editor.commit();

                parent.activity.proceed(parent.activity.printInfo);
                break;
            }
            default: {
                // In this branch the dialog has to be an OptionDialog, or the cast throws.
                OptionDialog opt = (OptionDialog) dialog;
                if (opt.selected) {
                    if (opt.stop) {
                        parent.activity.proceed(parent.activity.printInfo);
                    } else {
                        // currentIndex was set from the loader's count before the OptionDialog was
                        // shown, so this flags the photo that raised the warning.
                        parent.activity.printInfo.items.get(parent.activity.currentIndex).faceIgnored = true;
                        parent.activity.runOnUiThread(new PrintSettingRunnable(this, 7));
                    }
                } else {
                    Intent intent = new Intent(parent.activity, PrintOption1Activity.class);
                    // The order goes through the PrintCartHolder singleton rather than the Intent,
                    // so it is stored before startActivity below.
                    PrintCartHolder.getInstance().cart = parent.activity.printInfo;
                    intent.putExtra("fromcart", parent.activity.fromCart);
                    intent.putExtra("curIndex", parent.activity.currentIndex);

                    parent.activity.startActivity(intent);
                    // Finishing this screen and passing 0, 0 to overridePendingTransition switches
                    // screens without an animation.
                    parent.activity.finish();
                    parent.activity.overridePendingTransition(0, 0);
                }
                break;
            }
        }
	}
}
