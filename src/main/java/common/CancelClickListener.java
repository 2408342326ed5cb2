package common;

import android.content.DialogInterface;

/**
 * The cancel button of an AlertDialog: closes it and nothing else. kind names the caller.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
