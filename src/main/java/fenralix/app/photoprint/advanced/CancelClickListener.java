/*
 * Dismisses the dialog handed to its constructor on any click of the view it is set on; the
 * clicked view is ignored.
 */
package fenralix.app.photoprint.advanced;


/** The cancel button of the remove-photo dialog. */
public class CancelClickListener implements android.view.View.OnClickListener {
    public final android.app.Dialog dialog;

    public CancelClickListener(android.app.Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(android.view.View view) {
        dialog.dismiss();
    }
}
