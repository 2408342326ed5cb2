/*
 * Handles the buttons of a progress dialog by action code. Every action first asks the owner's
 * task to cancel without interrupting its thread, then dismisses the owner. Action 0 clears the
 * stopped flag, while action 1 and every other code set the ready flag, so the owner can tell them
 * apart after dismissal.
 */
package app.dialog;

import android.view.View;

public final class DialogButtonListener
        implements View.OnClickListener {
    public final int action;
    public final ProgressDialog owner;

    public DialogButtonListener(ProgressDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                ProgressDialog d = this.owner;
                d.task.cancel(false);
                d.stopped = false;
                d.dismiss();
                return;
            }
            case 1: {
                ProgressDialog d = this.owner;
                d.task.cancel(false);
                d.ready = true;
                d.dismiss();
                return;
            }
            default: {
                ProgressDialog d = this.owner;
                d.task.cancel(false);
                d.ready = true;
                d.dismiss();
                return;
            }
        }
    }
}
