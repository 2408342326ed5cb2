package app.dialog;

import android.content.Context;

/** Yes/no before the photo selection ends; confirmed is true once 확인 was pressed. */
public class SimpleResultDialog extends ConfirmDialog {
    public SimpleResultDialog(Context context, String message) {
        super(context, message);
    }
}
