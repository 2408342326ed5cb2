/*
 * Handles the upload dialog's buttons by kind. Skip removes the current item from the cart and, if
 * items remain, hides the edit and skip buttons and restarts the upload. Every other kind, and a
 * skip that empties the cart, stores kind as resultCode, closes the dialog and reports kind to the
 * callback.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import fenralix.app.R;

public class UploadButtonListener implements View.OnClickListener {
    public final UploadDialog dialog;
    public final int kind;

    public UploadButtonListener(UploadDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2:
                // 건너뛰기: the rest of the cart goes up without the item that failed the check
                dialog.cart.items.remove(dialog.currentItem);
                // If the skipped item was the last one, control falls through to the close path
                // with resultCode 2.
                if (!dialog.cart.items.isEmpty()) {
                    dialog.findViewById(R.id.layout_edit_button).setVisibility(View.GONE);
                    dialog.findViewById(R.id.btn_skip).setVisibility(View.GONE);
                    ((TextView) dialog.findViewById(R.id.tv_loading)).setText("업로드를 진행 중입니다.");
                    dialog.uploadFailed = false;
                    dialog.startUpload();
                    return;
                }
                break;
        }
        // 0 edit, 1 cancel, 3 close: the opener goes on from resultCode
        dialog.resultCode = kind;
        dialog.dismiss();
        if (dialog.callback != null)
            dialog.callback.onUploadEnd(dialog, kind);
    }
}
