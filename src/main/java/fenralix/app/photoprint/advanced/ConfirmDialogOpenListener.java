/*
 * Builds and shows a title-less removal dialog on each click. The OK button gets
 * RemoveItemClickListener, which receives this listener (and so its adapter and position). The
 * cancel button gets CancelClickListener. Both listeners also receive the dialog.
 */
package fenralix.app.photoprint.advanced;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import fenralix.app.R;

/**
 * Shows a dialog asking whether to remove the item at the given position.
 */
public final class ConfirmDialogOpenListener implements View.OnClickListener {
    public final AdvancedPrintSettingActivity.SettingItemAdapter adapter;
    /**
     * Fixed when the listener is created, so it is the row index at bind time, not at click time.
     */
    public final int position;

    public ConfirmDialogOpenListener(AdvancedPrintSettingActivity.SettingItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = new Dialog(adapter.activity, R.style.RemoveDialog);
        // The feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_remove_photo);
        final Button okButton = dialog.findViewById(R.id.btn_remove_ok);
        // RemoveItemClickListener reads adapter and position back from this object.
        okButton.setOnClickListener(new RemoveItemClickListener(this, dialog));
        final Button cancelButton = dialog.findViewById(R.id.btn_remove_cancel);
        cancelButton.setOnClickListener(new CancelClickListener(dialog));
        dialog.show();
    }
}
