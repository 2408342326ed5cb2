/*
 * Settings list of the advanced flow, with one row per photo of the job from the Intent. The back
 * and add buttons are hidden. Apply-to-all starts AdvancedPrintOption2Activity without asking for
 * a result, and print goes through PrintSettingActivity.startPrint. Each row wires its own
 * listeners for count, minus and plus, border, paper type, taken date, remove and the preview's
 * option screen. Each row also starts a preview task that is collected in previewTasks.
 */
package fenralix.app.photoprint.advanced;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ChoiceDialog;
import fenralix.app.R;
import fenralix.app.photoprint.BasePrintActivity;
import fenralix.app.photoprint.CountDismissListener;
import fenralix.app.photoprint.PrintSettingActivity;
import model.PrintInfo;
import model.PrintItem;

/**
 * The settings list of the advanced flow, started with PRINT_INFO and fromcart: count (− and its
 * long press), border, paper type, taken date, remove, and the photo's option screen per row.
 */
public class AdvancedPrintSettingActivity extends BasePrintActivity implements View.OnClickListener {
    public PrintInfo printInfo;
    public boolean fromCart;
    public int currentPosition;
    public View lastTouchedView;
    public boolean suppressClick;
    public int tapCount;
    public int tapThreshold = 5;
    /**
     * Each started preview task is added here; nothing in this class removes one.
     */
    public final List<PreviewBitmapTask> previewTasks = new ArrayList<>();

    public AdvancedPrintSettingActivity() {
        // 1 is the advanced flow's kind.
        super(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_print_setting);
        printInfo = (PrintInfo) getIntent().getSerializableExtra("PRINT_INFO");
        fromCart = getIntent().getBooleanExtra("fromcart", false);
        // Back and add are not offered in this flow.
        findViewById(R.id.btn_setting_back).setVisibility(View.GONE);
        findViewById(R.id.btn_setting_add).setVisibility(View.GONE);
        findViewById(R.id.btn_setting_all).setOnClickListener(this);
        findViewById(R.id.btn_setting_print).setOnClickListener(this);
        ((ListView) findViewById(R.id.list_setting)).setAdapter(new SettingItemAdapter());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_setting_all) {
            Intent intent = new Intent(this, AdvancedPrintOption2Activity.class);
            intent.putExtra("PRINT_INFO", printInfo);
            intent.putExtra("fromcart", fromCart);
            // Unlike the standard flow's request 31, no result is requested, so changes made there
            // do not come back to this list.
            startActivity(intent);
            return;
        }
        // The check's dismissal goes to AdvancedDismissListener wrapping context kind 0; the
        // consent's goes straight to AdvancedPrintContext kind 1.
        PrintSettingActivity.startPrint(this, printInfo, new AdvancedDismissListener(new AdvancedPrintContext(this, 0), 0), new AdvancedPrintContext(this, 1));
    }

    /**
     * Same confirmation as PrintSettingActivity.applyCount, but CountDismissListener gets mode 1
     * for the advanced flow.
     */
    public static void updateCount(AdvancedPrintSettingActivity activity, int position, int count, TextView view) {
        Dialog dialog = new ChoiceDialog(activity, String.format("%,d장으로 변경하시겠습니까?", count));
        dialog.setOnDismissListener(new CountDismissListener(activity, position, count, view, 1));
        dialog.show();
    }

    public static void startPreviewTask(AdvancedPrintSettingActivity activity, PreviewBitmapTask task) {
        activity.previewTasks.add(task);
        task.execute();
    }

    public class SettingItemAdapter extends BaseAdapter {
        public final AdvancedPrintSettingActivity activity = AdvancedPrintSettingActivity.this;

        public int getCount() {
            return printInfo.items.size();
        }

        public Object getItem(int position) {
            return printInfo.items.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View view, ViewGroup parent) {
            // A new row is inflated on every call, so the holder and every listener are rebuilt
            // each time.
            view = getLayoutInflater().inflate(R.layout.photo_print_setting_row, parent, false);
            PrintItem item = printInfo.items.get(position);
            SettingItemViewHolder holder = new SettingItemViewHolder();
            holder.previewImage = view.findViewById(R.id.row_preview);
            holder.countText = view.findViewById(R.id.row_count);
            holder.dateImage = view.findViewById(R.id.row_date);
            holder.borderIcon = view.findViewById(R.id.row_border_icon);
            holder.borderText = view.findViewById(R.id.row_border);
            holder.paperTypeIcon = view.findViewById(R.id.row_paper_icon);
            holder.paperTypeText = view.findViewById(R.id.row_paper);
            // The size label is hidden because advanced rows don't show a size.
            view.findViewById(R.id.row_size).setVisibility(View.GONE);
            holder.countText.setText(String.format("%,d", item.count));
            // The position is tagged on the count label, where the minus and plus buttons can
            // reach it through their own tags.
            holder.countText.setTag(position);
            holder.dateImage.setImageResource(item.showDate == 1 ? R.drawable.icon_date_on : R.drawable.icon_date_off);
            // Only border 1 shows as bordered; any other value shows as borderless.
            holder.borderIcon.setImageResource(item.border == 1 ? R.drawable.icon_border_on : R.drawable.icon_border_off);
            holder.borderText.setText(item.border == 1 ? "테두리있음" : "테두리없음");
            // printType 1 means fit to paper; any other value shows fit to image.
            holder.paperTypeIcon.setImageResource(item.printType == 1 ? R.drawable.icon_paper_fit : R.drawable.icon_image_fit);
            holder.paperTypeText.setText(item.printType == 1 ? "인화지맞춤" : "이미지맞춤");
            holder.previewImage.setOnClickListener(new OpenOption1ClickListener(this, position));
            view.findViewById(R.id.row_remove).setOnClickListener(new ConfirmDialogOpenListener(this, position));
            holder.countText.setOnClickListener(new AdvancedItemHolder(this, position, holder));
            holder.borderText.setOnClickListener(new TextItemBinding(this, position, holder));
            holder.paperTypeText.setOnClickListener(new ImageItemBinding(this, position, holder));
            holder.dateImage.setOnClickListener(new AdvancedDateClickListener(this, position, holder));
            View minus = view.findViewById(R.id.row_minus);
            minus.setOnClickListener(new QuantityDecrementListener(this, position, holder));
            // Both buttons carry the count label as their tag and share a long-press touch
            // listener; only minus also has a click listener, which decrements.
            for (View button : new View[] {minus, view.findViewById(R.id.row_plus)}) {
                button.setTag(holder.countText);
                button.setOnTouchListener(new LongPressTouchListener(activity, 1));
            }
            // Registered through startPreviewTask so the task is tracked before it runs.
            PreviewBitmapTask task = new PreviewBitmapTask(activity);
            task.imageView = holder.previewImage;
            task.item = item;
            startPreviewTask(activity, task);
            return view;
        }
    }
}
