/*
 * Shows a title, a body and up to two buttons, all taken from constructor strings and applied once
 * in onCreate. An empty positive or negative text hides that button, and an empty negative text
 * also gives the container a single-button background and fixed margins on the positive button.
 * The positive button gets ConfirmClickListener index 0 and the negative button gets index 1, both
 * bound to this dialog. The extra view is made visible only when showExtra is true.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

public final class ConfirmDialog2 extends Dialog {
    public PrintOption1Listener listener = null;
    public final String title;
    public final String body;
    public final String negativeText;
    public final String positiveText;
    public final Boolean dismissible;
    /**
     * Unboxed in onCreate, so a null here throws NullPointerException there.
     */
    public final Boolean showExtra;

    public ConfirmDialog2(Context context, String title, String body, String negativeText, String positiveText, Boolean dismissible, Boolean showExtra) {
        super(context);

        this.title = title;
        this.body = body;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        this.dismissible = dismissible;
        this.showExtra = showExtra;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because requesting a window feature after content is
        // added throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setContentView(R.layout.dialog_confirm2);
        View container = this.findViewById(R.id.confirm_container);
        TextView positiveButton = (TextView)this.findViewById(R.id.btn_confirm);
        TextView negativeButton = (TextView)this.findViewById(R.id.btn_cancel);
        TextView titleView = (TextView)this.findViewById(R.id.confirm_title);
        TextView bodyView = (TextView)this.findViewById(R.id.confirm_body);
        View extraView = this.findViewById(R.id.confirm_extra);
        titleView.setText(this.title);
        bodyView.setText(this.body);
        // Only an empty string hides the button; a null text throws on length().
        if (this.positiveText.length() == 0) {
            positiveButton.setVisibility(View.GONE);
        }

        if (this.negativeText.length() == 0) {
            negativeButton.setVisibility(View.GONE);
            // setMargins takes pixels, so the 35 and 45 margins do not scale with screen density.
            container.setBackgroundResource(R.drawable.bg_confirm_single);
            ((ViewGroup.MarginLayoutParams)positiveButton.getLayoutParams()).setMargins(35, 0, 35, 45);
        }

        positiveButton.setText(this.positiveText);
        positiveButton.setOnClickListener(new ConfirmClickListener(this, 0));
        negativeButton.setText(this.negativeText);
        negativeButton.setOnClickListener(new ConfirmClickListener(this, 1));

        if (this.showExtra) {
            extraView.setVisibility(View.VISIBLE);
        }
    }
}
