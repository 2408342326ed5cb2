/*
 * Shows a notice with an optional title, a message and one confirm button, handled by
 * DispatchClickListener kind 0. A null title, as InfoDialog passes, hides the title row entirely.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import fenralix.app.R;

/**
 * Notice with a title and one button. DispatchClickListener kind 0 closes it.
 */
public class MessageDialog extends Dialog {
    public final String title;
    public final String message;

    public MessageDialog(Context context, String title, String message) {
        super(context);
        this.title = title;
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_notice);
        TextView titleView = findViewById(R.id.confirm_title);
        // A null title just shows empty text here; the visibility line below then takes the view
        // out of the layout.
        titleView.setText(title);
        // InfoDialog has no title.
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.text_message)).setText(message);
        findViewById(R.id.btn_confirm).setOnClickListener(new DispatchClickListener(this, 0));
    }
}
