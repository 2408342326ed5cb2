/*
 * Quantity entry dialog: the minus and plus listeners and a kind-0 CountTextWatcher all act on
 * quantityField and the quantity field. quantity is written into the text field only in onCreate,
 * so whatever value it holds at that moment is what first appears.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;

import app.handler.FocusHandler;
import fenralix.app.newphotobook.R;

public final class QuantityDialog extends Dialog {
	public int quantity;
	public boolean dirty;
	public Context context;
	public EditText quantityField;
	
	
	public QuantityDialog(Context inContext) {
        super(inContext);
    }
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
	    setContentView(R.layout.dialog_quantity);
	    
	    findViewById(R.id.minus_button).setOnClickListener(new QuantityStepListener(this, 0));
	    findViewById(R.id.plus_button).setOnClickListener(new QuantityStepListener(this, 1));
	    
	    quantityField = (EditText) findViewById(R.id.quantity);
	    
	    // The watcher is added before setText, so the initial value is clamped too. For example,
	    // quantity 15 shows as 10, while the default 0 stays "0" because the watcher skips it.
	    quantityField.addTextChangedListener(new CountTextWatcher(this, 0));
	    
	    quantityField.setText(String.valueOf(quantity));
	    
	    quantityField.setSelection(quantityField.length());
	    
	    quantityField.setSelectAllOnFocus(true);
	    
	    // Posts message 0 to a FocusHandler built with code 3 after a 100 ms delay.
	    new FocusHandler(this, 3).sendEmptyMessageDelayed(0, 100);
	}
	
}
