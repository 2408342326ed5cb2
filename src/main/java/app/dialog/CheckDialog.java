/*
 * Shows a notice with a checkbox and a confirm button. Every box change is copied into checked,
 * and the button only dismisses, so callers read checked once the dialog has closed. type must be
 * set before the first show, because onCreate reads it only once.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * A notice with a "don't show again" box; checked tells whether it was ticked. type 3 is the
 * taken-date notice.
 */
public class CheckDialog extends Dialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Only onCreate reads this; any value other than 3 keeps the layout's own message text.
     */
    public int type;
    public boolean checked;

    public CheckDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_check);
        if (type == 3) {
            ((TextView) findViewById(R.id.text_message)).setText("촬영일은 사진의 EXIF 정보로 인화됩니다.\nEXIF 정보에 촬영일이 없는 사진에는 넣을 수 없습니다.");
        }
        ((CheckBox) findViewById(R.id.check_never)).setOnCheckedChangeListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton box, boolean isChecked) {
        // Unticking sets it back to false, so checked holds the box's final state, not whether it
        // was ever ticked.
        checked = isChecked;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
