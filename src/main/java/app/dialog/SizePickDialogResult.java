package app.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Size pick dialog. DispatchClickListener kind 2 closes it.
 */
public class SizePickDialogResult extends Dialog {
    public SizePickDialogResult(Context context) {
        super(context);
    }
}
