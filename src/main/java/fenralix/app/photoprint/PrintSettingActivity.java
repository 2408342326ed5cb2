/*
 * Settings list of the standard flow, with one row per photo of the job that comes in the Intent.
 * The leave and add buttons open dialogs whose dismissal goes to a PrintSettingDismissListener
 * mode. Apply-to-all opens PrintOption2Activity for result 31, and print goes through startPrint.
 * onActivityResult either appends added photos (request 30) or replaces the job (31), then
 * rebuilds the list adapter. startPrint and sizeNames are static so the apply-to-all and advanced
 * screens reuse them.
 */
package fenralix.app.photoprint;

import app.dialog.ChoiceDialog;
import app.dialog.ConfirmDialog;
import app.dialog.FaceCheckDialog;
import app.dialog.ListChoiceDialog;
import app.dialog.MessageDialog;
import app.dialog.ProgressDialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import model.PrintInfo;
import model.PrintItem;
import util.PrintUtils;

/**
 * The settings list of the standard flow: a row per photo of the job, which comes in the Intent
 * (PRINT_INFO, fromcart). Print, add photos, apply to all and leave are the screen's buttons.
 */
public class PrintSettingActivity extends BasePrintActivity implements View.OnClickListener {
    public PrintInfo printInfo;
    public boolean fromCart;
    public int currentIndex;
    public ListView listView;

    public PrintSettingActivity() {
        // 0 is the standard flow's kind.
        super(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_print_setting);
        printInfo = (PrintInfo) getIntent().getSerializableExtra("PRINT_INFO");
        fromCart = getIntent().getBooleanExtra("fromcart", false);
        for (int id : new int[] {R.id.btn_setting_back, R.id.btn_setting_add, R.id.btn_setting_all, R.id.btn_setting_print})
            findViewById(id).setOnClickListener(this);
        // Posting a message delays the callback's work until onCreate has returned.
        new Handler(new PrintSettingMessageCallback(this, 0)).sendEmptyMessage(0);
    }

    @Override
    public void onClick(View view) {
        Dialog dialog;
        if (view.getId() == R.id.btn_setting_back) {
            dialog = new ConfirmDialog(this, "사진인화를 그만두시겠습니까?");
            dialog.setOnDismissListener(new PrintSettingDismissListener(this, 1));
        } else if (view.getId() == R.id.btn_setting_add) {
            // Eleven names, one for each size index from 0 to 10.
            dialog = new ListChoiceDialog(this, "추가할 사진의 사이즈", sizeNames(11));
            dialog.setOnDismissListener(new PrintSettingDismissListener(this, 5));
        } else if (view.getId() == R.id.btn_setting_all) {
            Intent intent = new Intent(this, PrintOption2Activity.class);
            intent.putExtra("PRINT_INFO", printInfo);
            intent.putExtra("fromcart", fromCart);
            startActivityForResult(intent, 31);
            return;
        } else {
            // Mode 0 follows the check and mode 7 the first-time consent.
            startPrint(this, printInfo, new PrintSettingDismissListener(this, 0), new PrintSettingDismissListener(this, 7));
            return;
        }
        dialog.show();
    }

    /** Request 30 (add photos) brings the chosen photos, 31 (apply to all) the changed job. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen can return no Intent, so data is checked for null before reading the
        // job.
        PrintInfo result = data == null ? null : (PrintInfo) data.getSerializableExtra("PRINT_INFO");
        if (resultCode != RESULT_OK || result == null)
            return;
        if (requestCode == 30) {
            // Appends the new photos after the current ones; duplicates are not filtered out.
            printInfo.items.addAll(result.items);
            // Closing the notice reloads the photos (PrintSettingDismissListener mode 2).
            Dialog notice = new MessageDialog(this, "알림", "사진이 추가되었습니다.");
            notice.setOnDismissListener(new PrintSettingDismissListener(this, 2));
            notice.show();
        } else {
            // Request 31: the job returned by PrintOption2Activity replaces this one completely.
            printInfo = result;
        }
        // A fresh adapter makes every row rebind to the merged or replaced job.
        listView.setAdapter(new SettingItemAdapter());
    }

    /**
     * Print: straight to the order when the face check is turned off, else the check (afterCheck),
     * which the face-cut consent (afterConsent) comes before the first time.
     */
    public static void startPrint(BasePrintActivity activity, PrintInfo printInfo, DialogInterface.OnDismissListener afterCheck, DialogInterface.OnDismissListener afterConsent) {
        // The default true keeps the check on until the preference is written false, as
        // PrintOption2TaskDismissListener kind 1 does.
        if (!activity.getSharedPreferences("fenralix_photo", MODE_PRIVATE).getBoolean("photoprint_face_check", true)) {
            activity.proceed(printInfo);
            return;
        }
        // One flag picks both the dialog and its listener, so the check always pairs with
        // afterCheck and the consent with afterConsent.
        Dialog dialog = printInfo.faceCheckShown ? new ProgressDialog(activity, printInfo) : new FaceCheckDialog(activity);
        dialog.setOnDismissListener(printInfo.faceCheckShown ? afterCheck : afterConsent);
        dialog.show();
    }

    /**
     * Example: a count of 3 returns the names for size indices 0, 1 and 2.
     */
    public static String[] sizeNames(int count) {
        String[] names = new String[count];
        for (int i = 0; i < count; i++)
            names[i] = PrintUtils.getSizeName(i);
        return names;
    }

    /**
     * Only the most recent task is kept in previewTask; each call overwrites it.
     */
    public static void runUpdate(PrintSettingActivity activity, PrintUpdateTask task) {
        activity.previewTask = task;
        task.execute();
    }

    /**
     * Example: 1200 is shown as "1,200장으로 변경하시겠습니까?"; CountDismissListener mode 0 marks the
     * standard flow, and the advanced screen uses 1.
     */
    public static void applyCount(PrintSettingActivity activity, int position, int count, TextView view) {
        Dialog dialog = new ChoiceDialog(activity, String.format("%,d장으로 변경하시겠습니까?", count));
        dialog.setOnDismissListener(new CountDismissListener(activity, position, count, view, 0));
        dialog.show();
    }

    public class SettingItemAdapter extends BaseAdapter {
        public final PrintSettingActivity activity = PrintSettingActivity.this;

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
            // The recycled view is ignored and a new row is inflated on every call, so a new
            // holder and new listeners are built each time.
            view = getLayoutInflater().inflate(R.layout.photo_print_setting_row, parent, false);
            PrintItem item = printInfo.items.get(position);
            ItemViewHolder2 holder = new ItemViewHolder2();
            holder.previewView = view.findViewById(R.id.row_preview);
            holder.countText = view.findViewById(R.id.row_count);
            holder.sizeText = view.findViewById(R.id.row_size);
            holder.dateIcon = view.findViewById(R.id.row_date);
            holder.countText.setText(String.format("%,d", item.count));
            holder.sizeText.setText(PrintUtils.sizeLabel(item.sizeIndex));
            holder.dateIcon.setImageResource(item.showDate == 1 ? R.drawable.icon_date_on : R.drawable.icon_date_off);
            // Each listener gets this adapter, the row's position and its holder, so it can reach
            // the activity and update the row.
            holder.countText.setOnClickListener(new CountPickerClickListener(this, position, holder));
            holder.sizeText.setOnClickListener(new SizeStepClickListener(this, position, holder));
            holder.dateIcon.setOnClickListener(new TakenDateClickListener(this, position, holder));
            hideAdvancedViews(view);
            // A new preview load starts every time a row is bound, including when a row scrolls
            // back into view.
            PrintUpdateTask task = new PrintUpdateTask(activity);
            task.view = holder.previewView;
            task.item = item;
            runUpdate(activity, task);
            return view;
        }
    }

    /** The row layout is shared with the advanced screen; these are its own controls. */
    public static void hideAdvancedViews(View row) {
        // Hides all seven advanced-only controls.
        for (int id : new int[] {R.id.row_minus, R.id.row_plus, R.id.row_border_icon, R.id.row_border, R.id.row_paper_icon, R.id.row_paper, R.id.row_remove})
            row.findViewById(id).setVisibility(View.GONE);
    }
}
