/*
 * Click listener that dismisses its dialog when kind is 16. Any other kind makes the click do
 * nothing.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of a dialog. Kind 16 is ProductDialog's close.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog owner;

    public CloseClickListener(Dialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Kinds without a case fall through silently.
        switch (this.kind) {
            case 16:
                this.owner.dismiss();
                return;
        }
    }
}
