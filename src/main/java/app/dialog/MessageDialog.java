package app.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Message dialog. DispatchClickListener kind 0 closes it.
 */
public class MessageDialog extends Dialog {
    public MessageDialog(Context context) {
        super(context);
    }
}
