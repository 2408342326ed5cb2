package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;

import fenralix.app.photoprint.PhotoItem;

/**
 * Asks, during the check of the chosen photos, whether to add a photo below the size's minimum
 * resolution; applyAll (the box "이후 사진에 모두 적용") is read when the dialog closes.
 */
public class ProgressResultDialog extends ConfirmDialog {
    public final PhotoItem photo;
    public boolean applyAll;
    public CheckBox applyAllBox;

    public ProgressResultDialog(Context context, PhotoItem photo, String message) {
        super(context, message);
        this.photo = photo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyAllBox = new CheckBox(getContext());
        applyAllBox.setText("이후 사진에 모두 적용");
        applyAllBox.setTextColor(0xFF222222);
        ((ViewGroup) findViewById(R.id.text_message_confirm).getParent()).addView(applyAllBox, 1);
    }

    @Override
    public void dismiss() {
        applyAll = applyAllBox != null && applyAllBox.isChecked();
        super.dismiss();
    }
}
