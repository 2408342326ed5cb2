package app.dialog;

import android.content.Context;

/**
 * The print-size list of the careful flow. DispatchClickListener kind 2 closes it.
 */
public class SizePickDialogResult extends ListChoiceDialog {
    public SizePickDialogResult(Context context, String title, String[] items) {
        super(context, title, items);
    }
}
