/*
 * Shows one PrintItem's preview above three buttons that share onClick. The tapped button's id is
 * turned into the selected and stop flags, and then the dialog closes. Callers read both flags
 * after dismissal to decide between editing the photo, keeping it, or printing everything now.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import image.BitmapLoader;
import model.PrintItem;

/**
 * A photo whose crop cuts a face. selected: print it as it is; with stop too: print all photos
 * now without checking the rest. Neither: edit this photo.
 */
public class OptionDialog extends Dialog implements View.OnClickListener {
    public final PrintItem item;
    public boolean selected;
    public boolean stop;

    public OptionDialog(Context context, PrintItem item) {
        super(context);
        this.item = item;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_option);
        ((ImageView) findViewById(R.id.option_photo)).setImageBitmap(BitmapLoader.loadPreview(getContext(), item));
        findViewById(R.id.btn_option_edit).setOnClickListener(this);
        findViewById(R.id.btn_option_keep).setOnClickListener(this);
        findViewById(R.id.btn_option_all).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Edit gives selected false and stop false, keep gives true and false, and all gives true
        // and true. Closing without a button leaves both false, which reads the same as edit.
        selected = v.getId() != R.id.btn_option_edit;
        stop = v.getId() == R.id.btn_option_all;
        dismiss();
    }
}
