/*
 * Lets the user pick a frame product's type (frame or mat) and side (width or height), shows the
 * matching size label and price, and records whether the user confirmed. The caller fills
 * productName, frameType, dimension, category, choices and matchedKeys before show(). onCreate
 * wires each clickable view to onClick and calls refresh once. Each radio click changes one field
 * and calls refresh again, which rebuilds matchedKeys from the shared price map and redraws the
 * labels, radios and prices from the fields. The size row opens a ChoiceDialog2 over the same
 * choices.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Set;

import fenralix.app.R;

public final class FrameSizeDialog extends Dialog
        implements View.OnClickListener {
     public Context context;
    /**
     * Set true by the confirm button and false by the close button, and read once the dialog has
     * closed.
     */
    public boolean confirmed;
    public String productName;
    public String frameType;    // "frame" 또는 "mat"
    public String dimension;    // "width" 또는 "height"
    /**
     * Discounted price computed by the last refresh; it matches the new-price text.
     */
    public int price;
    public ArrayList matchedKeys;
    public ArrayList sizeList;
    public ArrayList choices;
    public ArrayList frameList;
    public float scaleX;
    public float scaleY;
    public String category;

    public FrameSizeDialog(Context context) {
        super(context);
    }

    // 현재 선택 상태에 따라 규격 목록/가격/UI 갱신
    public final void refresh() {
        // Cleared first so that keys from an earlier frame type or side do not remain when refresh
        // runs again.
        matchedKeys.clear();

        // 가격 맵에서 제품명 + 프레임 타입 + 단면 조건에 맞는 키 수집
        String prefix = productName + "_" + frameType + "_" + dimension + "_";
        // Example: prefix "A4_frame_width_" turns key "A4_frame_width_30x40" into "30x40". Only keys
        // that start with the prefix are taken, so the cut at prefix.length() lines up.
        for (String key : (Set<String>) shop.PriceRepository.priceMap.keySet()) {
            if (key.startsWith(prefix)) {
                String dimSize = key.substring(prefix.length());
                matchedKeys.add(dimSize);
            }
        }

        // 현재 선택된 프레임/재단사이즈 표시
        ((TextView) findViewById(R.id.text_frame_size_name)).setText(
                productName);

        // Only the first choice whose name equals productName sets the current size. If none
        // matches, the text keeps whatever it showed before.
        for (int i = 0; i < choices.size(); i++) {
            if (productName.equals(((shop.OptionItem) choices.get(i)).name)) {
                // Any dimension other than "width" shows the height label here, while the radios
                // below change only for exactly "width" or "height".
                if (dimension.equals("width")) {
                    ((TextView) findViewById(R.id.text_current_size))
                            .setText(((shop.OptionItem) choices.get(i)).widthLabel);
                } else {
                    ((TextView) findViewById(R.id.text_current_size))
                            .setText(((shop.OptionItem) choices.get(i)).heightLabel);
                }
                break;
            }
        }

        // 프레임/매트 라디오 UI 갱신
        if (frameType.equals("frame")) {
            ((ImageView) findViewById(R.id.img_radio_frame))
                    .setImageResource(R.drawable.icon_radio_on);
            ((TextView) findViewById(R.id.text_frame_label))
                    .setTextColor(Color.parseColor("#222450"));
            ((ImageView) findViewById(R.id.img_radio_mat))
                    .setImageResource(R.drawable.icon_radio_off);
            ((TextView) findViewById(R.id.text_mat_label))
                    .setTextColor(Color.parseColor("#8C8C8C"));
        } else if (frameType.equals("mat")) {
            ((ImageView) findViewById(R.id.img_radio_frame))
                    .setImageResource(R.drawable.icon_radio_off);
            ((TextView) findViewById(R.id.text_frame_label))
                    .setTextColor(Color.parseColor("#8C8C8C"));
            ((ImageView) findViewById(R.id.img_radio_mat))
                    .setImageResource(R.drawable.icon_radio_on);
            ((TextView) findViewById(R.id.text_mat_label))
                    .setTextColor(Color.parseColor("#222450"));
        }

        // 단면 (가로/세로) 라디오 UI 갱신
        if (dimension.equals("height")) {
            ((ImageView) findViewById(R.id.img_radio_width))
                    .setImageResource(R.drawable.icon_radio_off);
            ((TextView) findViewById(R.id.text_width_label))
                    .setTextColor(Color.parseColor("#8C8C8C"));
            ((ImageView) findViewById(R.id.img_radio_height))
                    .setImageResource(R.drawable.icon_radio_on);
            ((TextView) findViewById(R.id.text_height_label))
                    .setTextColor(Color.parseColor("#222450"));
        } else if(dimension.equals("width")) {
            ((ImageView) findViewById(R.id.img_radio_height))
                    .setImageResource(R.drawable.icon_radio_off);
            ((TextView) findViewById(R.id.text_height_label))
                    .setTextColor(Color.parseColor("#8C8C8C"));
            ((ImageView) findViewById(R.id.img_radio_width))
                    .setImageResource(R.drawable.icon_radio_on);
            ((TextView) findViewById(R.id.text_width_label))
                    .setTextColor(Color.parseColor("#222450"));
        }

        // 가격 계산: 원가(이전 가격) / 할인가
        price = shop.PriceRepository.getPrice(context,
                productName, frameType, dimension, category);
        // Formats with digit grouping and no decimals, so 12500 becomes "12,500" before "원" is
        // appended. The original price gets a strike-through by OR-ing the flag into its existing
        // paint flags, which keeps the other flags.
        DecimalFormat df = new DecimalFormat("#,##0");
        ((TextView) findViewById(R.id.text_price_old)).setText(
                df.format(shop.PriceRepository.getOriginalPrice(context,
                        productName, frameType, dimension, category)) + "원");
        ((TextView) findViewById(R.id.text_price_old)).setPaintFlags(
                ((TextView) findViewById(R.id.text_price_old)).getPaintFlags()
                        | Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) findViewById(R.id.text_price_new)).setText(
                df.format(price) + "원");
    }

    // 클릭 이벤트 처리
    @Override
    public final void onClick(View v) {
        // Dispatches by view id. Each of the four radio layouts sets one field and redraws through
        // refresh, which also recomputes the price.
        int id = v.getId();
        if (id == R.id.btn_close) {
            confirmed = false;
            dismiss();
        } else if (id == R.id.btn_confirm) {
            confirmed = true;
            dismiss();
        } else if (id == R.id.layout_frame_radio) {
            frameType = "frame";
            refresh();
        } else if (id == R.id.layout_mat_radio) {
            frameType = "mat";
            refresh();
        } else if (id == R.id.layout_width_radio) {
            dimension = "width";
            refresh();
        } else if (id == R.id.layout_height_radio) {
            dimension = "height";
            refresh();
        } else if (id == R.id.layout_frame_size) {
            // The size picker gets the same choices list, the current product name as its
            // preselection and the current side, so its rows show the labels for that side.
            ChoiceDialog2 sizeDialog = new ChoiceDialog2(context);
            sizeDialog.options = choices;
            sizeDialog.selectedValue = productName;
            sizeDialog.dimension = dimension;
            sizeDialog.show();
            sizeDialog.setOnDismissListener(new shop.DialogDismissListener(this, 5));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_frame_size);
        // A touch outside cancels the dialog without changing confirmed.
        setCanceledOnTouchOutside(true);

        // 버튼 리스너 등록
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.layout_frame_size).setOnClickListener(this);
        findViewById(R.id.layout_frame_radio).setOnClickListener(this);
        findViewById(R.id.layout_mat_radio).setOnClickListener(this);
        findViewById(R.id.layout_width_radio).setOnClickListener(this);
        findViewById(R.id.layout_height_radio).setOnClickListener(this);

        // refresh runs after setContentView and the listener setup because it looks up views by
        // id. Every data field must be set by now, or it fails on null.
        refresh();
    }
}
