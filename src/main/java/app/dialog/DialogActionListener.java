/*
 * Closes a FaceCheckDialog after recording the user's choice in its accepted and retry fields,
 * with the choice picked by the action code given at construction.
 */
package app.dialog;

import android.view.View;

public final class DialogActionListener implements View.OnClickListener {
    public final FaceCheckDialog owner;
    public final int action;

    public DialogActionListener(FaceCheckDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.owner.accepted = false;
                this.owner.dismiss();
                break;
            case 1:
                this.owner.accepted = true;
                this.owner.dismiss();
                break;
            // Code 2 and any unknown code both reject and ask for a retry; codes 0 and 1 never
            // touch retry, so it keeps any earlier value.
            case 2:
                this.owner.accepted = false;
                this.owner.retry = true;
                this.owner.dismiss();
                break;
            default:
                this.owner.accepted = false;
                this.owner.retry = true;
                this.owner.dismiss();
        }

    }
}
