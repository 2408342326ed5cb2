package fenralix.app.photoprint.advanced;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Follow-up to the consent dialog (Option1DismissListener kind 2). Kind 0: the check that the user
 * agreed to has ended, handled as a resumed check (Option1DismissListener kind 0). Kind 1: the
 * user turned the check off, so the preference is saved and the order goes on.
 */
public final class FaceCheckStartDismissListener implements DialogInterface.OnDismissListener {
    public final Option1DismissListener owner;
    public final int kind;

    public FaceCheckStartDismissListener(Option1DismissListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        AdvancedPrintOption1Activity activity = owner.activity;
        if (kind == 0) {
            new Option1DismissListener(activity, 0).onDismiss(dialog);
        } else {
            SharedPreferences.Editor editor = activity.getSharedPreferences("fenralix_photo", Context.MODE_PRIVATE).edit();
            editor.putBoolean("photoprint_face_check", false);
            editor.apply();
            activity.proceed(activity.printInfo);
        }
    }
}
