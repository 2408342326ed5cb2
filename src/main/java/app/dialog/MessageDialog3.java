package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Two-button message dialog. Set message before showing, because onCreate reads it once. confirmed
 * stays false until the confirming button is pressed.
 */
public final class MessageDialog3 extends Dialog {
    public String message;
    public boolean confirmed;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(1);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.setContentView(2131558577);
        this.findViewById(2131361983).setOnClickListener(new DialogButtonListener2(this, 0));
        this.findViewById(2131362127).setOnClickListener(new DialogButtonListener2(this, 1));
        ((TextView)this.findViewById(2131363940)).setText(this.message);
    }

    public MessageDialog3(Context context) {
        super(context);
    }
}
