package app.dialog;

import android.view.View;

/**
 * Buttons of MessageDialog2: cancel (kind 0), confirm (kind 1) and close (kind 2). Each one closes
 * the dialog, which has no result to record.
 */
public final class MessageClickListener implements View.OnClickListener {
    public final int kind;
    public final MessageDialog2 owner;

    public MessageClickListener(MessageDialog2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.dismiss();
    }
}
