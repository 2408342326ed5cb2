/*
 * Handles the dialogs that follow the advanced settings screen's face check. Kind 0, the notice,
 * stores photoprint_face_check as false and goes on to print. Kind 1 reads the option dialog's
 * answer: print everything, accept the current photo and run the progress check again under a new
 * AdvancedDismissListener kind 0, or open the single-photo option screen on that photo and close
 * this one.
 */
package fenralix.app.photoprint.advanced;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.dialog.OptionDialog;
import app.dialog.ProgressDialog;

/** Follows AdvancedDismissListener: kind 0 the notice (the check goes off, then print), kind 1 the option dialog of a face cut. */
public class PrintOption1TaskDismissListener implements DialogInterface.OnDismissListener {
    public final AdvancedDismissListener owner;
    public final int kind;

    public PrintOption1TaskDismissListener(AdvancedDismissListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onDismiss(DialogInterface dialog) {
        // The settings activity is reached through two owner links, so this listener needs an
        // AdvancedDismissListener whose owner holds that activity.
        AdvancedPrintSettingActivity activity = owner.owner.activity;
        if (kind == 0) {
            activity.getSharedPreferences("fenralix_photo", Context.MODE_PRIVATE).edit().putBoolean("photoprint_face_check", false).apply();
            activity.proceed(activity.printInfo);
            return;
        }
        OptionDialog option = (OptionDialog) dialog;
        // stop is only looked at together with selected; whenever selected is false, the edit
        // branch runs.
        if (option.selected && option.stop) {
            activity.proceed(activity.printInfo);
        } else if (option.selected) {
            // This photo is accepted; the check goes on over the others.
            activity.printInfo.items.get(activity.currentPosition).faceIgnored = true;
            Dialog progress = new ProgressDialog(activity, activity.printInfo);
            progress.setOnDismissListener(new AdvancedDismissListener(owner.owner, 0));
            progress.show();
        } else {
            // The whole print info, the cart flag and the current position go along as extras;
            // finishing and a zero transition replace this screen with no animation.
            Intent intent = new Intent(activity, AdvancedPrintOption1Activity.class);
            intent.putExtra("PRINT_INFO", activity.printInfo);
            intent.putExtra("fromcart", activity.fromCart);
            intent.putExtra("curIndex", activity.currentPosition);
            activity.startActivity(intent);
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }
}
