/*
 * Applies one set of options to every photo in a print job and starts the print. onCreate reads
 * the job from the Intent, seeds paper, border and finish from it and wires five buttons. onClick
 * opens one dialog per button and hands its dismissal to a numbered PrintOption2DismissListener
 * kind: 0 date, 1 printer, 2 apply, 3 and 4 print, and 5 and 6 for the size list. Those listeners
 * work on this activity's public fields: the size chain reads selectedSpec and the face check
 * writes currentIndex. They call updateOptionView or onPrinterChosen to refresh the screen.
 */
package fenralix.app.photoprint;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.dialog.CheckDialog;
import app.dialog.ConfirmDialog;
import app.dialog.ListChoiceDialog;
import model.PrintInfo;
import util.PrintUtils;

/**
 * Applies one set of options to all photos of the job (PRINT_INFO, fromcart), and prints. A
 * selected value of -1 (0 for the quantity and paper) leaves the photos' own.
 */
public class PrintOption2Activity extends BasePrintActivity implements View.OnClickListener {
    /**
     * The job being edited; pressing back returns this object as the screen's result.
     */
    public PrintInfo printInfo;
    public boolean fromCart;
    /**
     * Index of the photo the face check stopped on, taken from the check's count by
     * PrintOption2TaskDismissListener.
     */
    public int currentIndex;
    /**
     * Starts at 0, meaning each photo keeps its own quantity; paper, border and finish are seeded
     * from the job in onCreate instead.
     */
    public int selectedQuantity;
    public int selectedPaper;
    public int selectedBorder;
    public int selectedFinish;
    /**
     * -1 means nothing chosen: updateOptionView then shows the placeholder "사이즈 선택", and the
     * summary shows "없음" unless selectedPrinter is 1.
     */
    public int selectedSpec = -1;
    public int selectedCorrection = -1;
    public int selectedPrinter = -1;

    public PrintOption2Activity() {
        // Passes 0, the kind AdvancedPrintPhotoSelectActivity uses for the standard flow.
        super(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_print_option2);
        // The launcher must supply PRINT_INFO; without it this is null and the next line throws.
        printInfo = (PrintInfo) getIntent().getSerializableExtra("PRINT_INFO");
        fromCart = getIntent().getBooleanExtra("fromcart", false);
        selectedPaper = printInfo.paper;
        selectedBorder = printInfo.border;
        selectedFinish = printInfo.finish;
        for (int id : new int[] {R.id.btn_option2_date, R.id.btn_option2_printer, R.id.spec, R.id.btn_option2_apply, R.id.btn_option2_print})
            findViewById(id).setOnClickListener(this);
        // Must run after printInfo is set, because the summary reads the job's item count.
        updateOptionView();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Dialog dialog;
        int kind;
        if (id == R.id.btn_option2_date) {
            CheckDialog check = new CheckDialog(this);
            check.type = 3;
            dialog = check;
            kind = 0;
        } else if (id == R.id.btn_option2_printer) {
            dialog = new ConfirmDialog(this, "사진을 등록된 인화장소에서 인화하시겠습니까?");
            kind = 1;
        } else if (id == R.id.spec) {
            dialog = new ListChoiceDialog(this, "사이즈 선택", PrintSettingActivity.sizeNames(11));
            // The size list's dismissal goes to kind 6, which first lets kind 5 take the size and
            // then asks to confirm it only when selectedSpec is 0 or more; this branch sets its
            // own listener and returns early.
            dialog.setOnDismissListener(new PrintOption2ListDismissListener(new PrintOption2DismissListener(this, 5), 6));
            dialog.show();
            return;
        } else if (id == R.id.btn_option2_apply) {
            dialog = new ConfirmDialog(this, "선택하신 옵션을 사진 전체에 적용하시겠습니까?");
            kind = 2;
        } else {
            // Print button, the only other wired view: kind 3 follows the check and kind 4 the
            // first-time consent.
            PrintSettingActivity.startPrint(this, printInfo, new PrintOption2DismissListener(this, 3), new PrintOption2DismissListener(this, 4));
            return;
        }
        // Shared tail for kinds 0 to 2.
        dialog.setOnDismissListener(new PrintOption2DismissListener(this, kind));
        dialog.show();
    }

    /** Back hands the changed job to the settings screen. */
    @Override
    public void onBackPressed() {
        // PrintSettingActivity handles this as request 31 and replaces its job with it.
        setResult(RESULT_OK, new Intent().putExtra("PRINT_INFO", printInfo));
        super.onBackPressed();
    }

    /**
     * Example: 3 photos with selectedPrinter still -1 gives "사진 3장 · 인화장소 없음".
     */
    public void updateOptionView() {
        ((TextView) findViewById(R.id.option2_summary)).setText(String.format("사진 %d장 · 인화장소 %s", printInfo.items.size(), selectedPrinter == 1 ? "선택" : "없음"));
        ((TextView) findViewById(R.id.spec)).setText(selectedSpec < 0 ? "사이즈 선택" : PrintUtils.getSpecName(selectedSpec));
    }

    public void onPrinterChosen() {
        updateOptionView();
    }
}
