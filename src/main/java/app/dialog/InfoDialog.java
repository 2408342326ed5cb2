package app.dialog;

import android.content.Context;

/**
 * A message without a title and one 확인 button. kind is 1 for every caller so far.
 */
public class InfoDialog extends MessageDialog {
    public final int kind;

    public InfoDialog(Context context, String message, int kind) {
        super(context, null, message);
        this.kind = kind;
    }
}
