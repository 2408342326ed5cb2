/*
 * Shows a message in a box sized to 90 percent of a given width. Its three buttons are handled by
 * MessageClickListener with action codes 0 to 2.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenralix.app.R;

public final class MessageDialog2
        extends Dialog {
     public String message;
    public final int width;
    public boolean autoClose;

    public MessageDialog2(Context context, String message, int width) {
        super(context);
        this.message = "";
        this.autoClose = false;
        // A null message leaves the field at its default, so setText never receives null.
        if (message != null) {
            this.message = message;
        }
        this.width = width;
    }

    @Override
    public final void onBackPressed() {
        this.dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.text_message)).setText(this.message);
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout_main);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
        // Example: a width of 1080 gives 972; the product is truncated to int.
        params.width = (int) ((float) this.width * 0.9f);
        layout.setLayoutParams(params);
        findViewById(R.id.btn_cancel).setOnClickListener(new MessageClickListener(this, 0));
        findViewById(R.id.btn_message_confirm).setOnClickListener(new MessageClickListener(this, 1));
        findViewById(R.id.btn_message_close).setOnClickListener(new MessageClickListener(this, 2));
    }
}
