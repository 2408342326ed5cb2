/*
 * Moves a QuantityDialog's quantity by one per tap and clamps it to 1–10. It then marks the dialog
 * dirty and writes the new value into the quantity field.
 */
package app.dialog;

import android.view.View;

/**
 * − (kind 0) and + (kind 1) buttons of QuantityDialog. CountTextWatcher keeps the result within 1 to 10.
 */
public final class QuantityStepListener implements View.OnClickListener {
	public final int kind;
	public final QuantityDialog owner;

	public QuantityStepListener(QuantityDialog inDialog, int inKind) {
		kind = inKind;
		owner = inDialog;
	}

	@Override
	public final void onClick(View v) {
		owner.quantity += (kind == 0) ? -1 : 1;
		// At 1 the minus button stays at 1, and at 10 the plus button stays at 10.
		if (owner.quantity < 1) owner.quantity = 1;
		if (owner.quantity > 10) owner.quantity = 10;
		owner.dirty = true;
		owner.quantityField.setText(String.valueOf(owner.quantity));
	}
}
