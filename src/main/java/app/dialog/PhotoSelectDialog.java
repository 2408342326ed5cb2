package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;

/**
 * Photo picker. Put the photo paths in adapter.items before showing. Tapping a photo keeps its
 * path in selectedItem and its position in selected, then closes; the close button leaves
 * selected at -1.
 */
public final class PhotoSelectDialog extends Dialog {
    public final PhotoSelectAdapter adapter = new PhotoSelectAdapter(this);
    public Object selectedItem;
    public int selected = -1;

    public PhotoSelectDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_photo_select);
        findViewById(R.id.btn_photo_close).setOnClickListener(new OptionClickListener2(this, 0));
        ((GridView) findViewById(R.id.photo_grid)).setAdapter(adapter);
    }

    public final void select(int position) {
        selected = position;
        dismiss();
    }
}
