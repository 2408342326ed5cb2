/*
 * Routes taps in a PhotoSelectDialog by kind. Kind 0 closes the dialog. Every other kind reads an
 * Integer position from the tapped view's tag and passes it to select.
 */
package app.dialog;

import android.view.View;

public final class OptionClickListener2 implements View.OnClickListener {
	public final int kind; 
	public final PhotoSelectDialog owner;
	public OptionClickListener2 (PhotoSelectDialog inDialog, int inKind) {
		owner = inDialog;
		kind = inKind;
	}
	
	@Override
	public final void onClick(View v) {
		switch (kind) {
		case 0:
			owner.dismiss();
			break;
		
		case 1:
			int position = (Integer) v.getTag();
			owner.select(position);
			break;
		
		case 2:
			position = (Integer) v.getTag();
			// Kind 2 also stores the adapter item at that position before selecting it.
			owner.selectedItem = owner.adapter.items.get(position);
			owner.select(position);
			break;
			
		case 3:
			position = (Integer) v.getTag();
			owner.select(position);
			break;
			
		default:
			position = (Integer) v.getTag();
			owner.select(position);
			break;
			
		}
	}
}
