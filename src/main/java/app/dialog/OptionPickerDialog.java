/*
 * Dialog that lists one radio row per label, with each row's text built from the matching options
 * entry's name and its label. Rows are inflated in onCreate, tagged with their position and kept
 * in optionViews. selectIndex walks that list to check and color one row and to uncheck and grey
 * the rest. It then records the index, sets changed and dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import shop.OptionItem;
import ui.RadioStyle;
import fenralix.app.TextHelper;

public final class OptionPickerDialog extends Dialog {
    public final Context context;
    public final String[] labels;
    /**
     * Raw list that is cast to OptionItem for each row. It must be set before onCreate and hold at
     * least as many entries as labels, or building the rows throws.
     */
    public ArrayList options;
    public boolean changed = false;
    public int selectedIndex = 0;
    /**
     * Row views in position order; selectIndex only reaches rows already added here.
     */
    public final ArrayList optionViews = new ArrayList();

    public OptionPickerDialog(Context context, String[] labels, int selectedIndex) {
        super(context);
        this.context = context;
        this.labels = labels;
        this.selectedIndex = selectedIndex;
    }

    public final void selectIndex(int index) {
        Iterator iterator = this.optionViews.iterator();

        while(iterator.hasNext()) {
            View optionView = (View)iterator.next();
            // Row tags are Integers set in onCreate; the unboxed tag is compared with the
            // requested index.
            int tag = (Integer) optionView.getTag();
            if (tag == index) {
                ((RadioButton)optionView.findViewById(R.id.radio_item)).setChecked(true);
                ((TextView)optionView.findViewById(R.id.text_label)).setTextColor(Color.parseColor("#FFf04124"));
            } else {
                ((RadioButton)optionView.findViewById(R.id.radio_item)).setChecked(false);
                ((TextView)optionView.findViewById(R.id.text_label)).setTextColor(Color.parseColor("#FF9d9d9d"));
            }
        }

        this.selectedIndex = index;
        this.changed = true;
        this.dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        String[] labels = this.labels;
        // lists of more than ten entries use a different layout
        if (labels.length <= 10) {
            this.setContentView(R.layout.dialog_choice_at_bottom);
        } else {
            this.setContentView(R.layout.dialog_choice_at_center);
        }

        ((TextView)this.findViewById(R.id.textview_choice_title)).setText("사이즈 선택");
        this.findViewById(R.id.btn_close).setOnClickListener(new ChoiceClickListener(this, 0));
        LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup group = (RadioGroup)this.findViewById(R.id.group_choice);
        int position = 0;

        for(int count = labels.length; position < count; ++position) {
            View optionView = inflater.inflate(R.layout.item_choice_a, null);
            RadioButton button = (RadioButton)optionView.findViewById(R.id.radio_item);
            TextView label = (TextView)optionView.findViewById(R.id.text_label);
            // The options entry at the same position supplies the name, so labels and options are
            // matched by index.
            TextHelper.setJoinedText(new StringBuilder().append(((OptionItem) this.options.get(position)).name).append(" ("), labels[position], ")", label);
            label.setTypeface(Typeface.DEFAULT);
            button.setTag(position);
            button.setOnClickListener(new ChoiceClickListener(this, 1));
            // The row and its radio button carry the same position tag. Each has its own
            // ChoiceClickListener kind: 1 for the button and 2 for the row, with 0 used for close.
            optionView.setTag(position);
            optionView.setOnClickListener(new ChoiceClickListener(this, 2));
            this.optionViews.add(position, optionView);
            // If selectedIndex is outside 0 to labels.length - 1, no row is ever styled as chosen.
            if (position == this.selectedIndex) {
                RadioStyle.applyState(button, true, "#FFf04124", label);
                this.selectIndex(position);
                // Only the preselection: no choice has been made yet.
                this.changed = false;
            } else {
                RadioStyle.applyState(button, false, "#FF9d9d9d", label);
            }

            group.addView(optionView);
        }

    }
}
