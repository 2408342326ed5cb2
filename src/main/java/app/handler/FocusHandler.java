/*
 * Gives the input field of a quantity or number-input dialog focus and asks the input method for
 * the soft keyboard when a message arrives. Kind 3 uses QuantityDialog.quantityField and every
 * other kind NumberInputDialog.input.
 */
package app.handler;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.dialog.NumberInputDialog;
import app.dialog.QuantityDialog;

// kind 3 : QuantityDialog, 6 : NumberInputDialog 의 입력칸에 포커스를 주고 키보드를 띄운다.
public final class FocusHandler extends Handler {
	public final int kind;
	public final Dialog owner;

	public FocusHandler(Dialog inDialog, int inKind) {
		// Bound to the main looper, so the focus and keyboard calls run on the UI thread whichever
		// thread posts.
		super(Looper.getMainLooper());
		kind = inKind;
		owner = inDialog;
	}

	@Override
	public final void handleMessage(Message msg) {
		// A message that arrives after the dialog has closed does nothing.
		if (!owner.isShowing()) return;
		EditText field = (kind == 3) ? ((QuantityDialog) owner).quantityField : ((NumberInputDialog) owner).input;
		field.requestFocus();
		InputMethodManager imm = (InputMethodManager) owner.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
	}
}
