package fenralix.app.photoprint.advanced;

import android.os.Bundle;
import android.view.View;

import app.dialog.ProgressDialog;
import fenralix.app.R;
import fenralix.app.photoprint.BasePrintActivity;
import model.PrintInfo;

/** The advanced flow's apply-to-all screen, as far as its code goes: print with the face check. */
public class AdvancedPrintOption2Activity extends BasePrintActivity implements View.OnClickListener {
    public PrintInfo printInfo;
    public boolean fromCart;
    public int checkIndex;

    public AdvancedPrintOption2Activity() {
        super(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_print_option2);
        printInfo = (PrintInfo) getIntent().getSerializableExtra("PRINT_INFO");
        fromCart = getIntent().getBooleanExtra("fromcart", false);
        for (int id : new int[] {R.id.btn_option2_date, R.id.btn_option2_printer, R.id.spec, R.id.btn_option2_apply})
            findViewById(id).setVisibility(View.GONE);
        findViewById(R.id.btn_option2_print).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (!getSharedPreferences("fenralix_photo", MODE_PRIVATE).getBoolean("photoprint_face_check", true)) {
            proceed(printInfo);
            return;
        }
        checkFaces();
    }

    /** The face check; run again from the next photo after one flagged photo was accepted. */
    public void checkFaces() {
        ProgressDialog dialog = new ProgressDialog(this, printInfo);
        dialog.setOnDismissListener(new Option2DismissListener(this, 0));
        dialog.show();
    }
}
