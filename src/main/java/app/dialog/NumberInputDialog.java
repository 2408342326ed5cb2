/*
 * Dialog for typing a count, seeded with value. onCreate wires cancel and OK to
 * DialogClickListener indices 0 and 1, attaches CountTextWatcher, fills the field, and posts a
 * FocusHandler message 100 ms later.
 */
package app.dialog;

import app.handler.FocusHandler;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;

public final class NumberInputDialog extends Dialog {
    public final Context context;
    public int value;
    public boolean confirmed = false;
    /**
     * Null until onCreate has run.
     */
    public EditText input;

    public NumberInputDialog(Context context, int value) {
        super(context);
        this.context = context;
        this.value = value;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setContentView(R.layout.dialog_number_input);
        this.findViewById(R.id.number_cancel).setOnClickListener(new DialogClickListener(this, 0));
        findViewById(R.id.number_ok).setOnClickListener(new DialogClickListener(this, 1));
        this.input = (EditText)this.findViewById(R.id.count);
        // The watcher is attached before setText, so the initial value also passes through it.
        this.input.addTextChangedListener(new CountTextWatcher(this, 1));
        this.input.setText(String.valueOf(this.value));
        // Puts the cursor after the last digit; for value 25, the selection is at 2.
        this.input.setSelection(this.input.length());
        this.input.setSelectAllOnFocus(true);
        (new FocusHandler(this, 6)).sendEmptyMessageDelayed(0, 100L);
    }
}
