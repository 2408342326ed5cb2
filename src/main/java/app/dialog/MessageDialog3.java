/*
 * Confirmation dialog that shows message with cancel and OK buttons. Each button's
 * DialogButtonListener2 stores the answer in confirmed and dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public final class MessageDialog3 extends Dialog {
    /**
     * Read once in onCreate, so it must be set before the dialog is first shown; later changes do
     * not update the text.
     */
    public String message;
    /**
     * Starts false and stays false if the dialog is dismissed without a button.
     */
    public boolean confirmed;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setContentView(R.layout.dialog_message_confirm);
        this.findViewById(R.id.btn_cancel).setOnClickListener(new DialogButtonListener2(this, 0));
        this.findViewById(R.id.btn_ok).setOnClickListener(new DialogButtonListener2(this, 1));
        ((TextView)this.findViewById(R.id.text_message_confirm)).setText(this.message);
    }

    public MessageDialog3(Context context) {
        super(context);
    }
}
