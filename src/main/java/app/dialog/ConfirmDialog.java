/*
 * Shows a message with an ok button and a cancel button on a titleless transparent window. Each
 * button gets a DialogDismissListener, told apart by index 0 for ok and 1 for cancel. Subclasses
 * reuse this layout and message.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import fenralix.app.R;

/**
 * Yes/no question. confirmed is true once 확인 was pressed; read it in the dismiss listener.
 */
public class ConfirmDialog extends Dialog {
    public final String message;
    /**
     * Starts false, and this class never writes it; any true value comes from the button listener.
     */
    public boolean confirmed;

    public ConfirmDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_message_confirm);
        ((TextView) findViewById(R.id.text_message_confirm)).setText(message);
        // Index 0 marks the ok button and index 1 the cancel button, so swapping them inverts the
        // answer.
        findViewById(R.id.btn_ok).setOnClickListener(new DialogDismissListener(this, 0));
        findViewById(R.id.btn_cancel).setOnClickListener(new DialogDismissListener(this, 1));
    }
}
