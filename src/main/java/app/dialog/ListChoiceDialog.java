package app.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * List choice dialog. DispatchClickListener kind 3 closes it.
 */
public class ListChoiceDialog extends Dialog {
    public ListChoiceDialog(Context context) {
        super(context);
    }
}
