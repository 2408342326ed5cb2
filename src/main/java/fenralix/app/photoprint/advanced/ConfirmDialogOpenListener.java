package fenralix.app.photoprint.advanced;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

/**
 * Shows a dialog asking whether to remove the item at the given position.
 */
public final class ConfirmDialogOpenListener implements View.OnClickListener {
    public final AdvancedPrintSettingActivity.SettingItemAdapter adapter;
    public final int position;

    public ConfirmDialogOpenListener(AdvancedPrintSettingActivity.SettingItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = new Dialog(adapter.activity, 2132017452);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(2131558607);
        final Button okButton = dialog.findViewById(2131363506);
        // The remove listener receives this listener, for its adapter and position, and the dialog
        // it has to dismiss.
        okButton.setOnClickListener(new RemoveItemClickListener(this, dialog));
        final Button cancelButton = dialog.findViewById(2131362256);
        cancelButton.setOnClickListener(new CancelClickListener(dialog));
        dialog.show();
    }
}
