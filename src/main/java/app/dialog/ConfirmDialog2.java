package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Confirm dialog with optional buttons. All four strings must be non-null, since their lengths or
 * text are read. The Boolean fields are unboxed, so showExtra must not be null.
 */
public final class ConfirmDialog2 extends Dialog {
    public PrintOption1Listener listener = null;
    public final String title;
    public final String body;
    public final String negativeText;
    public final String positiveText;
    public final Boolean dismissible;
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
        this.requestWindowFeature(1);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.setContentView(R.layout.dialog_confirm2);
        View container = this.findViewById(R.id.confirm_container);
        TextView positiveButton = (TextView)this.findViewById(R.id.btn_confirm);
        TextView negativeButton = (TextView)this.findViewById(R.id.btn_cancel);
        TextView titleView = (TextView)this.findViewById(R.id.confirm_title);
        TextView bodyView = (TextView)this.findViewById(R.id.confirm_body);
        View extraView = this.findViewById(R.id.confirm_extra);
        ImageView firstImage = (ImageView)this.findViewById(2131362792);
        ImageView secondImage = (ImageView)this.findViewById(2131362791);
        titleView.setText(this.title);
        bodyView.setText(this.body);
        String text = this.positiveText;
        // An empty positive label hides that button (GONE, so it takes no space).
        if (((CharSequence)text).length() == 0) {
            positiveButton.setVisibility(8);
        }

        text = this.negativeText;
        // With no negative button, the container gets another background, and the remaining
        // positive button gets new margins. setMargins takes pixels, so the spacing varies with
        // screen density.
        if (((CharSequence)text).length() == 0) {
            negativeButton.setVisibility(8);
            container.setBackgroundResource(R.drawable.bg_confirm_single);
            ((ViewGroup.MarginLayoutParams)positiveButton.getLayoutParams()).setMargins(35, 0, 35, 45);
        }

        text = this.positiveText;
        // Text and listeners are still set on hidden buttons, which is harmless since they cannot
        // be tapped.
        positiveButton.setText(text);
        positiveButton.setOnClickListener(new ConfirmClickListener(this, 0));
        text = this.negativeText;
        negativeButton.setText(text);
        negativeButton.setOnClickListener(new ConfirmClickListener(this, 1));

        // This only ever shows the extra view. Whether it starts hidden comes from the layout.
        if (this.showExtra) {
            extraView.setVisibility(View.VISIBLE);
        }
    }
}
