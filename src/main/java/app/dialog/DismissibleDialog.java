package app.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog that a tap can close. DispatchClickListener kind 1 closes it.
 */
public class DismissibleDialog extends Dialog {
    public DismissibleDialog(Context context) {
        super(context);
    }
}
