/*
 * Lets the user set print options for each photo in a PrintInfo, one item at a time. onCreate
 * reads PRINT_INFO, fromcart and curIndex from the intent, binds the views, picks the current item
 * from printInfo.items and sends message 0 to messageHandler after a short delay. Each button in
 * onClick changes fields of currentItem in place and then calls updateViews, which redraws the
 * labels from those fields. Prev and Next move currentIndex and post message 0 again. Cancel,
 * Confirm and Back all return to AdvancedPrintSettingActivity with the same printInfo, so the
 * edits go with it.
 */
package fenralix.app.photoprint.advanced;

import fenralix.app.R;
import model.PrintInfo;
import model.PrintItem;

import util.PrintUtils;
import util.ProgressListener;

import image.BitmapLoader;

import common.CountDismissListener;

import common.CancelClickListener;

import app.dialog.ConfirmDialog;
import app.dialog.FaceCheckDialog;
import app.dialog.NumberInputDialog;
import app.dialog.ProgressDialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Locale;

import fenralix.app.newcalendar.newcalendar_s8.MessageHandler;
import fenralix.app.photoprint.BasePrintActivity;
import fenralix.app.photoprint.CropImageView;

public class AdvancedPrintOption1Activity extends BasePrintActivity implements View.OnClickListener, ProgressListener {

    /**
     * currentItem is always taken from items in this object, so edits to currentItem change this
     * list and travel with it in the intent extra.
     */
    public PrintInfo printInfo;

    public Boolean fromCart;

    /**
     * Zero-based position of currentItem in printInfo.items; updateViews shows it one-based.
     */
    public int currentIndex = 0;
    public int checkIndex = 0;

    public TextView countText;

    public TextView pageText;

    public TextView sizeText;

    public CropImageView cropImageView;

    /**
     * Set only on the Print path that opens a face check; onProgress sends its updates here.
     */
    public FaceCheckDialog faceCheckDialog;
    public PrintItem currentItem;

    /**
     * Posts to the main looper. Message 0 is sent on create after 50 ms and again after each Prev
     * or Next move.
     */
    public final MessageHandler messageHandler = new MessageHandler(this, Looper.getMainLooper(), 26);

    /**
     * Handed to cropImageView in onCreate as its messageHandler.
     */
    public final Handler faceDetectHandler = new Handler(new PrintOption1FaceDismissListener(this, 1));

    public int tapCount = 0;

    public View focusedView = null;

    public boolean suppressClick = false;

    /**
     * Attached as the touch listener of both the minus and plus buttons, next to their click
     * listener.
     */
    public final LongPressTouchListener longPressTouchListener = new LongPressTouchListener(this, 0);

    public AdvancedPrintOption1Activity() {
        super(1);
    }

    /**
     * The dialog's progress starts one past checkIndex, e.g. a checkIndex of 4 gives 5.
     */
    public static void showProgressDialog(AdvancedPrintOption1Activity activity) {
        ProgressDialog progressDialog = new ProgressDialog(activity, activity.printInfo);
        progressDialog.progress = activity.checkIndex + 1;
        progressDialog.setOnDismissListener(new Option1DismissListener(activity, 0));
        progressDialog.show();
    }

    /**
     * The quantity is formatted with grouping separators in the default locale, e.g. 1234 becomes
     * "1,234" where the comma is the separator. The dismiss listener receives the same quantity.
     */
    public static void confirmCopyCount(AdvancedPrintOption1Activity activity, int quantity) {
        String message = String.format(Locale.getDefault(), "%,d장으로 변경하시겠습니까?", Integer.valueOf(quantity));
        Dialog dialog = new ConfirmDialog(activity, message);
        dialog.setOnDismissListener(new CountDismissListener(activity, quantity, 11));
        dialog.show();
    }

    /**
     * Each option flag chooses between two background and label pairs: a value of 1 gives the
     * first pair, and any other value gives the second.
     */
    public final void updateViews() {
        this.countText.setText(String.format(Locale.getDefault(), "%d", Integer.valueOf(this.currentItem.count)));
        this.sizeText.setText(PrintUtils.getSizeName(this.currentItem.sizeIndex));
        // The page label is one-based, e.g. currentIndex 0 with 3 items shows "(1/3)".
        this.pageText.setText(String.format(Locale.getDefault(), "(%d/%d)", Integer.valueOf(this.currentIndex + 1), Integer.valueOf(this.printInfo.items.size())));
        if (this.currentItem.printType == 1) {
            findViewById(R.id.btnPhotoMode).setBackgroundResource(R.drawable.custom_menu_border);
            ((TextView) findViewById(R.id.txtPhotoMode)).setText("인화지맞춤");
        } else {
            findViewById(R.id.btnPhotoMode).setBackgroundResource(R.drawable.custom_menu_border2);
            ((TextView) findViewById(R.id.txtPhotoMode)).setText("이미지맞춤");
        }
        if (this.currentItem.enhance == 1) {
            findViewById(R.id.butBGFill).setBackgroundResource(R.drawable.custom_menu_border1);
            ((TextView) findViewById(R.id.txtBGFill)).setText("밝게보정");
        } else {
            findViewById(R.id.butBGFill).setBackgroundResource(R.drawable.custom_menu_border0);
            ((TextView) findViewById(R.id.txtBGFill)).setText("보정안함");
        }
        if (this.currentItem.showDate == 1) {
            findViewById(R.id.btnTakenDate).setBackgroundResource(R.drawable.custom_menu_border3);
            ((TextView) findViewById(R.id.txtTakenDate)).setText("촬영일있음");
        } else {
            findViewById(R.id.btnTakenDate).setBackgroundResource(R.drawable.custom_menu_border4);
            ((TextView) findViewById(R.id.txtTakenDate)).setText("촬영일없음");
        }
        if (this.currentItem.border == 1) {
            findViewById(R.id.butEmoticon).setBackgroundResource(R.drawable.custom_menu_border5);
            ((TextView) findViewById(R.id.txtEmoticon)).setText("테두리있음");
            // The early return skips the "no border" branch below; it is the last step either way.
            return;
        }
        findViewById(R.id.butEmoticon).setBackgroundResource(R.drawable.custom_menu_border6);
        ((TextView) findViewById(R.id.txtEmoticon)).setText("테두리없음");
    }

    @Override // ProgressListener
    public final void onProgress(int progress) {
        // Forwards the progress to the face check dialog opened from the Print button.
        this.faceCheckDialog.setProgress(progress);
    }

    @Override // android.app.Activity
    public final void onBackPressed() {
        // Follows the same path as the Cancel and Confirm buttons: it passes printInfo and
        // fromCart back and closes this screen.
        Intent intent = new Intent(this, AdvancedPrintSettingActivity.class);
        intent.putExtra("PRINT_INFO", this.printInfo);
        intent.putExtra("fromcart", this.fromCart);
        startActivity(intent);
        finish();
        // Zero animation resources turn off the transition between the two screens.
        overridePendingTransition(0, 0);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Cancel and Confirm skip this whole chain and reach the final else branch.
        if (view.getId() != R.id.btnCancel && view.getId() != R.id.btnConfirm) {
            if (view.getId() == R.id.butMinus) {
                // When suppressClick is set, the click that follows is consumed and the flag
                // cleared, so it does not add one more step.
                if (this.suppressClick) {
                    this.suppressClick = false;
                    return;
                }
                PrintItem item = this.currentItem;
                int quantity = item.count;
                // The count never goes below 1: at 1 the minus button does nothing and the labels
                // are left as they are.
                if (quantity != 1) {
                    item.count = quantity - 1;
                    updateViews();
                }
            } else if (view.getId() == R.id.butPlus) {
                if (this.suppressClick) {
                    this.suppressClick = false;
                    return;
                }
                PrintItem item = this.currentItem;
                int quantity = item.count;
                // The upper bound is 9999; at that count the plus button does nothing.
                if (quantity != 9999) {
                    item.count = quantity + 1;
                    updateViews();
                }
            } else if (view.getId() == R.id.butDecreaseSize) {
                int sizeIndex = this.currentItem.sizeIndex;
                // sizeIndex runs from 0 to 3, and a smaller size needs no resolution check.
                // faceIgnored is cleared and the crop size recomputed, so an earlier crop is not
                // reused for the new size.
                if (sizeIndex != 0) {
                    int newSize = sizeIndex - 1;
                    PrintItem item = this.currentItem;
                    item.faceIgnored = false;
                    item.sizeIndex = newSize;
                    item.ratioWidth = PrintUtils.getCropWidth(newSize);
                    this.currentItem.ratioHeight = PrintUtils.getCropHeight(this.currentItem.sizeIndex);
                    updateViews();
                    this.cropImageView.setCropSize(this.currentItem.ratioWidth, this.currentItem.ratioHeight);
                }
            } else if (view.getId() == R.id.butIncreaseSize) {
                int sizeIndex = this.currentItem.sizeIndex;
                if (sizeIndex != 3) {
                    int newSize = sizeIndex + 1;
                    // The resolution check uses the target size before any field changes. On
                    // failure the item keeps its old size and crop.
                    if (!BitmapLoader.hasEnoughResolution(this.currentItem.width, this.currentItem.height, newSize)) {
                        // The message names the minimum resolution for newSize 1, 2 or 3; the 3x5
                        // text is used only for any other value.
                        showErrorMessage("사이즈를 조절할 수 없습니다.\n(" + (newSize != 1 ? newSize != 2 ? newSize != 3 ? "3x5 최소 해상도 525x750)" : "6x8 최소 해상도 900x1200)" : "5x7 최소 해상도 750x1050)" : "4x6 최소 해상도 600x900)"));
                        return;
                    }
                    PrintItem item = this.currentItem;
                    item.faceIgnored = false;
                    item.sizeIndex = newSize;
                    item.ratioWidth = PrintUtils.getCropWidth(newSize);
                    this.currentItem.ratioHeight = PrintUtils.getCropHeight(this.currentItem.sizeIndex);
                    updateViews();
                    this.cropImageView.setCropSize(this.currentItem.ratioWidth, this.currentItem.ratioHeight);
                }
            } else if (view.getId() == R.id.btnDelete) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Only the positive button's listener acts on the item; the dialog can't be
                // dismissed by tapping outside it.
                builder.setMessage("사진을 삭제하시겠습니까?").setCancelable(false).setPositiveButton("확인", new ItemRemoveClickListener(this, 0)).setNegativeButton("취소", new CancelClickListener(13));
                builder.create().show();
            } else if (view.getId() == R.id.btnPrev) {
                int index = this.currentIndex;
                MessageHandler handler = this.messageHandler;
                // At the first item Prev is a no-op and no message is posted; Next behaves the
                // same way at the last item.
                if (index != 0) {
                    int previousIndex = index - 1;
                    this.currentIndex = previousIndex;
                    this.currentItem = this.printInfo.items.get(previousIndex);
                    updateViews();
                    handler.sendEmptyMessage(0);
                }
            } else if (view.getId() == R.id.btnNext) {
                if (this.currentIndex != this.printInfo.items.size() - 1) {
                    int nextIndex = this.currentIndex + 1;
                    this.currentIndex = nextIndex;
                    this.currentItem = this.printInfo.items.get(nextIndex);
                    updateViews();
                    this.messageHandler.sendEmptyMessage(0);
                }
            } else if (view.getId() != R.id.butPrintMode) {
                if (view.getId() == R.id.butBGEnhance) {
                    PrintItem item = this.currentItem;
                    // Toggles between 1 and 2; any value other than 1 becomes 1, e.g. 0 becomes 1.
                    item.enhance = item.enhance == 1 ? 2 : 1;
                    updateViews();
                } else if (view.getId() == R.id.butTakenDate) {
                    PrintItem item = this.currentItem;
                    String dateText = "";
                    // Turning the stamp on needs a taken date. Without one the flag goes back to 0
                    // and dateText stays empty, so the crop view's date text is cleared. The view
                    // redraws only when its text actually changes.
                    if (item.showDate == 1) {
                        item.showDate = 0;
                    } else {
                        item.showDate = 1;
                        String takenDate = item.takenDate;
                        if (takenDate != null && !takenDate.isEmpty()) {
                            dateText = takenDate;
                        } else {
                            showInfoMessage("사진에 촬영일 정보가 없습니다.");
                            this.currentItem.showDate = 0;
                        }
                    }
                    CropImageView cropView = this.cropImageView;
                    if (!cropView.dateText.equals(dateText)) {
                        cropView.dateText = dateText;
                        cropView.invalidate();
                    }
                    updateViews();
                } else if (view.getId() == R.id.btnPrint) {
                    // Print takes one of three paths. If "photoprint_face_check" is false (it
                    // defaults to true), proceed runs at once. If the face check was already
                    // shown, a progress dialog opens. Otherwise a FaceCheckDialog opens first.
                    if (!getSharedPreferences("fenralix_photo", MODE_PRIVATE).getBoolean("photoprint_face_check", true)) {
                        proceed(this.printInfo);
                    } else if (this.printInfo.faceCheckShown) {
                        // Unlike showProgressDialog, this path leaves the dialog's progress field
                        // at its default.
                        Dialog progressDialog = new ProgressDialog(this, this.printInfo);
                        progressDialog.setOnDismissListener(new Option1DismissListener(this, 1));
                        progressDialog.show();
                    } else {
                        FaceCheckDialog checkDialog = new FaceCheckDialog(this);
                        // Stored in the field before it is shown, so onProgress can reach it while
                        // it is open.
                        this.faceCheckDialog = checkDialog;
                        checkDialog.setOnDismissListener(new Option1DismissListener(this, 2));
                        this.faceCheckDialog.show();
                    }
                } else if (view.getId() == R.id.btnCount) {
                    // The dialog starts at the current count; the entered value is handled by the
                    // dismiss listener in mode 3.
                    Dialog numberInputDialog = new NumberInputDialog(this, this.currentItem.count);
                    numberInputDialog.setOnDismissListener(new Option1DismissListener(this, 3));
                    numberInputDialog.show();
                }
            } else {
                PrintItem item = this.currentItem;
                // printType toggles between 1 and 2, and the crop view is told the new type so its
                // framing matches the label.
                item.printType = item.printType == 1 ? 2 : 1;
                updateViews();
                this.cropImageView.setPrintType(this.currentItem.printType);
            }
        } else {
            Intent intent = new Intent(this, AdvancedPrintSettingActivity.class);
            intent.putExtra("PRINT_INFO", this.printInfo);
            intent.putExtra("fromcart", this.fromCart);
            startActivity(intent);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.photo_print_option1);
        this.printInfo = (PrintInfo) getIntent().getSerializableExtra("PRINT_INFO");
        this.fromCart = getIntent().getBooleanExtra("fromcart", false);
        this.currentIndex = getIntent().getIntExtra("curIndex", 0);
        ImageButton minusButton = (ImageButton) findViewById(R.id.butMinus);
        ImageButton plusButton = (ImageButton) findViewById(R.id.butPlus);
        this.countText = (TextView) findViewById(R.id.count);
        this.pageText = (TextView) findViewById(R.id.picPage);
        this.sizeText = (TextView) findViewById(R.id.picSize);
        this.cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        findViewById(R.id.btnCancel).setOnClickListener(this);
        findViewById(R.id.btnPrint).setOnClickListener(this);
        findViewById(R.id.butDecreaseSize).setOnClickListener(this);
        findViewById(R.id.butIncreaseSize).setOnClickListener(this);
        findViewById(R.id.btnConfirm).setOnClickListener(this);
        findViewById(R.id.btnDelete).setOnClickListener(this);
        findViewById(R.id.btnPrev).setOnClickListener(this);
        findViewById(R.id.btnNext).setOnClickListener(this);
        findViewById(R.id.butPrintMode).setOnClickListener(this);
        findViewById(R.id.butBGEnhance).setOnClickListener(this);
        findViewById(R.id.butTakenDate).setOnClickListener(this);
        findViewById(R.id.btnCount).setOnClickListener(this);
        // The border button uses its own listener instead of onClick, so no branch there handles
        // it.
        findViewById(R.id.btnBorder).setOnClickListener(new Option1ClickListener(this, 3));
        minusButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        minusButton.setOnTouchListener(this.longPressTouchListener);
        plusButton.setOnTouchListener(this.longPressTouchListener);
        // currentItem has to be set before updateViews, which reads every label from it.
        this.currentItem = this.printInfo.items.get(this.currentIndex);
        // The crop view sends its messages to faceDetectHandler from this point on.
        this.cropImageView.messageHandler = this.faceDetectHandler;
        updateViews();
        // The 50 ms delay means message 0 is handled only after onCreate returns, once the layout
        // has been set.
        this.messageHandler.sendEmptyMessageDelayed(0, 50);
    }

    @Override // android.app.Activity, android.content.ComponentCallbacks2
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Auto save is on unless "edit_auto_save_check" is
        // false. The printInfo reference is taken before prepareAutoSave runs, and that reference
        // is what the runnable receives.
        if (level == TRIM_MEMORY_UI_HIDDEN && getSharedPreferences("fenralix_photo", MODE_PRIVATE).getBoolean("edit_auto_save_check", true)) {
            PrintInfo info = this.printInfo;
            prepareAutoSave();
            runOnUiThread(new AutoSaveRunnable(this, info, 0));
        }
    }
}
