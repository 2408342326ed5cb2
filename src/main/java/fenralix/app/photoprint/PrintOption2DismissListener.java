/*
 * Continues the second print-option screen after its dialogs close, with kind choosing the dialog
 * type and the branch. Kinds 0, 1, 5 and 6 record a choice (date preference, printer or spec) and
 * refresh the view or hand off to the activity. Kind 2 applies the pending selections to the order
 * and to every item. Kinds 3, 4 and the default repeat the face-check steps of the first screen.
 * The selected* fields of PrintOption2Activity are the state that the branches read and write.
 */
package fenralix.app.photoprint;

import model.PrintItem;

import model.PrintInfo;

import cart.PrintCart;
import util.PrintUtils;

import app.dialog.CheckDialog;
import app.dialog.ConfirmDialog;
import app.dialog.FaceCheckDialog;
import app.dialog.InfoDialog;
import app.dialog.ListChoiceDialog;
import app.dialog.MessageDialog;
import app.dialog.OptionDialog;
import app.dialog.ProgressDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Iterator;

public final class PrintOption2DismissListener implements DialogInterface.OnDismissListener 
{
	public final PrintOption2Activity activity;
	public final int kind;
	
	public PrintOption2DismissListener(PrintOption2Activity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) 
	{
		switch(kind) {
		case 0:
		{
			CheckDialog dlg = (CheckDialog) dialog;
			// Only a checked box writes the preference, but the view is refreshed either way.
			if( dlg.checked ) {
				SharedPreferences.Editor editor = activity.getSharedPreferences("fenralix_photo", Activity.MODE_PRIVATE).edit();
				editor.putBoolean("photoprint_taken_date", false);
				editor.commit();
			}
			
			activity.updateOptionView();
			return;
		}
		case 1:
		{
			ConfirmDialog dlg = (ConfirmDialog) dialog;
			
			// Confirm means printer 1 and anything else means printer 0. onPrinterChosen runs in
			// both cases.
			if( dlg.confirmed ) {
				activity.selectedPrinter = 1;				
			}
			else {
				activity.selectedPrinter = 0;			
			}

			activity.onPrinterChosen();
			return;
		}
		case 2:
		{
			ConfirmDialog dlg = (ConfirmDialog) dialog;
			if( dlg.confirmed ) {
				// The order takes paper, border, finish and spec exactly as selected. Each item
				// below takes paper only when it is above 0 and quantity only when it is above 0.
				if( activity.selectedQuantity > 0 ) activity.printInfo.quantity = activity.selectedQuantity;
				activity.printInfo.paper = activity.selectedPaper;
				activity.printInfo.border = activity.selectedBorder;
				activity.printInfo.finish = activity.selectedFinish;
				activity.printInfo.spec = activity.selectedSpec;
				// This is a raw Iterator, so each element must be cast to PrintItem.
				Iterator it = activity.printInfo.items.iterator();
				while( it.hasNext() ) {
					PrintItem pi = (PrintItem) it.next();
					if( activity.selectedQuantity > 0 ) pi.count = activity.selectedQuantity;
					if( activity.selectedPaper > 0 ) pi.paper = activity.selectedPaper;
					pi.border = activity.selectedBorder;
					pi.finish = activity.selectedFinish;
					// A spec is applied only when the cart accepts it for the item's width and
					// height, and applying it resets faceIgnored to false.
					if( activity.selectedSpec > -1 && PrintCart.isSpecAvailable(pi.width, pi.height, activity.selectedSpec) ) {
						pi.faceIgnored = false;
						pi.sizeIndex = activity.selectedSpec;
					}
					if( activity.selectedCorrection > -1 ) pi.enhance = activity.selectedCorrection;
					
					// Items with a non-empty place get the chosen printer, while items whose place
					// is null or empty are set to printer 0.
					if( activity.selectedPrinter > -1 ) {
						String place = pi.place;
						if( place != null && !place.equals("") ) {
							pi.printer = activity.selectedPrinter;
						}
						else {
							pi.printer = 0;
						}
					}
					
					// Sizes are recomputed from pi.sizeIndex and the cart entry is updated when a
					// quantity or spec was chosen. This test uses > -1, where the quantity test
					// above uses > 0.
					if( activity.selectedQuantity > -1 || activity.selectedSpec > -1 ) {
						pi.ratioWidth = PrintUtils.getSpecWidth(pi.sizeIndex);
						pi.ratioHeight = PrintUtils.getSpecHeight(pi.sizeIndex);
						PrintCart.updateItem(pi);
					}
				}
				
				// This is shown only after every item has been updated. An unconfirmed dialog
				// changes nothing at all.
				Dialog info = new InfoDialog(activity, "선택하신 옵션이 사진 전체에 적용 되었습니다.", 1);
				info.show();
			}
			
			return;
		}
		// This works like PrintOption1DismissListener kinds 0 and 1, with follow-ups handled by
		// PrintOption2FaceDismissListener.
		case 3:
		{
			ProgressDialog dlg = (ProgressDialog) dialog;
			if( dlg.ready ) {
				Dialog mess = new MessageDialog(activity, "알림", "메인 페이지에서 메뉴버튼을 누르신후\n설정/SNS메뉴에서 다시 켤수 있습니다.");
				mess.setOnDismissListener(new PrintOption2FaceDismissListener(this, 0));
				mess.show();
			}
			else if( dlg.finished ) {
				Toast.makeText(activity, "네트워크가 불안정합니다.\n잠시 후 다시 시도해 주세요.", Toast.LENGTH_LONG).show();
			}
			else if( dlg.stopped ) {
				activity.currentIndex = dlg.count;
				int state = dlg.state;
				if( state == 1 ) {
					Dialog option = new OptionDialog(activity, activity.printInfo.items.get(activity.currentIndex) );
					option.setOnDismissListener(new PrintOption2FaceDismissListener(this, 1));
					option.show();
				}
				else if( state == 2 ) {
					activity.proceedWithPrint(activity.printInfo);
				}
			}
			else {
				activity.proceedWithPrint(activity.printInfo);
			}
			
			return;
		}
		case 4:
		{
			PrintInfo pinfo = activity.printInfo;
			// This is set before the answer is read, so closing the face check in any way counts
			// as shown.
			pinfo.faceCheckShown = true;
			
			FaceCheckDialog dlg = (FaceCheckDialog) dialog;
			if( dlg.accepted ) {
				Dialog task = new ProgressDialog(activity,activity.printInfo);
				task.setOnDismissListener(new PrintOption2TaskDismissListener(this, 0));
				task.show();
			}
			else if( dlg.retry ) {
				Dialog mess = new MessageDialog(activity, "알림", "메인 페이지에서 메뉴버튼을 누르신후\n설정/SNS메뉴에서 다시 켤수 있습니다.");
				mess.setOnDismissListener(new PrintOption2TaskDismissListener(this, 1));
				mess.show();
			}
			else {
				activity.proceedWithPrint(pinfo);
			}
			
			return;
		}
		case 5:
		{
			ListChoiceDialog dlg = (ListChoiceDialog) dialog;
			// The index is stored even when negative. Only an index of 0 or more updates the spec
			// label, so a negative one leaves the old text.
			activity.selectedSpec = dlg.selectedIndex;
			
			if( activity.selectedSpec >= 0 ) {
				String value = PrintUtils.getSpecName(activity.selectedSpec);
				TextView tv = (TextView)activity.findViewById(R.id.spec);
				tv.setText(value);
			}
			
			return;
		}
		case 6:
		{
			// A declined confirmation drops the chosen spec by resetting it to -1 before the view
			// refreshes.
			if( !((ConfirmDialog) dialog).confirmed ) {
				activity.selectedSpec = -1;
			}
			
			activity.updateOptionView();
			return;
		}
		// Unlike the other progress branches, ready here clears the face-check preference and
		// prints directly, without a notice. A stopped state 1 opens the option dialog with a
		// PrintOption2ListDismissListener of kind 5.
		default:
		{
			ProgressDialog dlg = (ProgressDialog) dialog; 
			if( dlg.ready ) {
				SharedPreferences.Editor editor = activity.getSharedPreferences("fenralix_photo", Activity.MODE_PRIVATE).edit();
				editor.putBoolean("photoprint_face_check", false);
				editor.commit();

				activity.proceedWithPrint(activity.printInfo);
			}
			else if( dlg.finished ) {
				Toast.makeText(activity, "네트워크가 불안정합니다.\n잠시 후 다시 시도해 주세요.", Toast.LENGTH_LONG).show();
			}
			else if( dlg.stopped ) {
				// count must index printInfo.items, because it picks the item for the option
				// dialog.
				activity.currentIndex = dlg.count;
				int state = dlg.state;
				if( state == 1 ) {
					Dialog option = new OptionDialog(activity, activity.printInfo.items.get(activity.currentIndex) );
					option.setOnDismissListener(new PrintOption2ListDismissListener(this, 5));
					option.show();
				}
				else if( state == 2 ) {
					activity.proceedWithPrint(activity.printInfo);
				}
			}
			else {
				activity.proceedWithPrint(activity.printInfo);
			}
			
			return;
		}
		}
	}
}
