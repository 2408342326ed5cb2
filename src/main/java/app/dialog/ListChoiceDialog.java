/*
 * Shows a titled list of strings in a ListView. Tapping a row stores its position in selectedIndex
 * and dismisses, while the close button is handed to a DispatchClickListener. Callers read
 * selectedIndex after dismissal, and it stays -1 if the dialog closed any other way.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Picks one of items, e.g. a print size. selectedIndex is the row tapped, -1 when closed without
 * one. DispatchClickListener kind 3 closes it.
 */
public class ListChoiceDialog extends Dialog implements AdapterView.OnItemClickListener {
    public final String title;
    public final String[] items;
    public int selectedIndex = -1;

    public ListChoiceDialog(Context context, String title, String[] items) {
        super(context);
        this.title = title;
        this.items = items;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_list_choice);
        ((TextView) findViewById(R.id.confirm_title)).setText(title);
        ListView list = findViewById(R.id.list_choice);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(this);
        // The instanceof test uses the runtime class, so SizePickDialogResult instances get kind 2
        // and every other instance gets kind 3 from the same layout.
        findViewById(R.id.btn_close).setOnClickListener(new DispatchClickListener(this, this instanceof SizePickDialogResult ? 2 : 3));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the row's index in items, so tapping the third row stores 2.
        selectedIndex = position;
        dismiss();
    }
}
