package app.dialog;

import android.content.Context;

/** The yes/no question under the name the count screens use. */
public class ChoiceDialog extends ConfirmDialog {
    public ChoiceDialog(Context context, String message) {
        super(context, message);
    }
}
