package app.dialog;

import app.handler.FocusHandler;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.EditText;

/**
 * Single-field number prompt. The caller seeds value; confirmed stays false unless a click
 * listener sets it, so it is read after the dialog closes.
 */
public final class NumberInputDialog extends Dialog {
    public final Context context;
    public int value;
    public boolean confirmed = false;
    public EditText input;

    public NumberInputDialog(Context context, int value) {
        super(context);
        this.context = context;
        this.value = value;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(1);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.setContentView(2131558710);
        this.findViewById(2131364005).setOnClickListener(new DialogClickListener(this, 0));
        findViewById(2131364147).setOnClickListener(new DialogClickListener(this, 1));
        this.input = (EditText)this.findViewById(2131362412);
        // The watcher is attached before the text is set, so it also sees the initial value
        // written just below.
        this.input.addTextChangedListener(new CountTextWatcher(this, 1));
        this.input.setText(String.valueOf(this.value));
        // Must come after setText: the cursor goes to the end of the new text, and an index past
        // the old text's end would be out of range.
        this.input.setSelection(this.input.length());
        this.input.setSelectAllOnFocus(true);
        (new FocusHandler(this, 6)).sendEmptyMessageDelayed(0, 100L);
    }
}
