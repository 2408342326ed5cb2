/*
 * Shows a list of size options as radio rows and records the one the user picks. The caller fills
 * options, selectedValue and dimension before show(). onCreate inflates one row per option, tags
 * it with its position and preselects the row whose name matches selectedValue. selectOption then
 * marks one row, stores that option's name in selectedValue, sets confirmed and dismisses, leaving
 * selectedValue and confirmed as the result.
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
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;

import fenralix.app.R;

public final class ChoiceDialog2 extends Dialog {
    /**
     * Set to true only by selectOption; onCreate resets it after the preselection, so opening the
     * list alone does not count as a choice.
     */
    public boolean confirmed = false;
    public final Context context;
    public ArrayList options;
    /**
     * Inflated row views in the same order as options, so a row's position here matches both its
     * tag and its option index.
     */
    public final ArrayList rows = new ArrayList();
    public String selectedValue = "";
    public String dimension = "";

    public ChoiceDialog2(Context context) {
        super(context);
        this.context = context;
    }

    // 지정 인덱스 라디오를 선택 상태로 표시
    public final void selectOption(int index) {
        // Each row's tag is the Integer position given in onCreate. The row matching index gets
        // the checked radio and the red label, and every other row is unchecked and grey, so at
        // most one row looks selected.
        for (View view : (ArrayList<View>)this.rows) {
            if (((Integer) view.getTag()).intValue() == index) {
                ((RadioButton) view.findViewById(R.id.radio_item)).setChecked(true);
                    ((TextView) view.findViewById(R.id.text_label)).setTextColor(Color.parseColor("#FFf04124"));
                continue;
            }
            ((RadioButton) view.findViewById(R.id.radio_item)).setChecked(false);
             ((TextView) view.findViewById(R.id.text_label)).setTextColor(Color.parseColor("#FF9d9d9d"));
        }

        // index must be a valid position in options; the caller reads back the option's name, not
        // the index.
        this.selectedValue = ((shop.OptionItem)options.get(index)).name;
        this.confirmed = true;
        dismiss();
    }

    // 다이얼로그 생성
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 옵션 10개 이하면 바닥에 붙는 다이얼로그, 초과면 중앙 다이얼로그
        if (this.options.size() <= 10) {
            setContentView(R.layout.dialog_choice_at_bottom);
        } else {
            setContentView(R.layout.dialog_choice_at_center);
        }
        // 다이얼로그 제목 설정
        ((TextView) findViewById(R.id.textview_choice_title)).setText("사이즈 선택");
        // 닫기 버튼
        findViewById(R.id.btn_close)
                .setOnClickListener(new ChoiceClickListener(this, 0));
        // 라디오 그룹에 옵션 동적 추가
        LayoutInflater inflater = (LayoutInflater) this.context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RadioGroup groupChoice =
                (RadioGroup) findViewById(R.id.group_choice);
        // Each row passes the prefix "name (", the width or height label and ")" to the text
        // helper; any dimension other than "width" takes the height label.
        for (int i = 0; i < this.options.size(); i++) {
            View itemView = inflater.inflate(
                    R.layout.item_choice_a, null);
            RadioButton radioButton =
                    (RadioButton) itemView.findViewById(R.id.radio_item);
            TextView textLabel =
                    (TextView) itemView.findViewById(R.id.text_label);
            // 단면(width/height)에 따라 표시 치수 변경
            if (this.dimension.equals("width")) {
                 fenralix.app.TextHelper.setJoinedText(
                        new StringBuilder().append(((shop.OptionItem)options.get(i)).
                                name).append(" ("),
                        ((shop.OptionItem)options.get(i)).widthLabel,
                        ")", textLabel);
            } else {
                fenralix.app.TextHelper.setJoinedText(
                        new StringBuilder().append(((shop.OptionItem)options.get(i)).
                                name).append(" ("),
                        ((shop.OptionItem)options.get(i)).heightLabel,
                        ")", textLabel);
            }
            // 볼드체 해제 후 클릭 리스너 등록
            textLabel.setTypeface(Typeface.DEFAULT);
            // The radio and the whole row carry the same position tag, so a click on either maps
            // back to the same option.
            radioButton.setTag(Integer.valueOf(i));
            radioButton.setOnClickListener(
                    new ChoiceClickListener(this, 1));
            itemView.setTag(Integer.valueOf(i));
            itemView.setOnClickListener(
                    new ChoiceClickListener(this, 2));
            // Adding at i keeps rows aligned with options as long as rows starts empty.
            this.rows.add(i, itemView);
            // 현재 선택값과 일치하는 항목 선택
            if (((shop.OptionItem)this.options.get(i)).name.equals(
                    this.selectedValue)) {
                ui.RadioStyle.applyState(radioButton, true, "#FFf04124", textLabel);
                selectOption(i);
                // Only the preselection: no choice has been made yet.
                this.confirmed = false;
            } else {
                ui.RadioStyle.applyState(radioButton, false, "#FF9d9d9d", textLabel);
            }

            groupChoice.addView(itemView);
        }
    }
}
