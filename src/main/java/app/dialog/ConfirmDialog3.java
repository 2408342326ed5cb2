/*
 * Builds a confirmation dialog that shows five caller-supplied strings in a fixed layout, with two
 * buttons whose labels are set in the constructor. The constructor only stores text. onCreate
 * inflates the layout, fills the views, and gives each of the three controls a
 * ConfirmClickListener that holds this dialog and a code, so clicks are handled outside this
 * class. Neither the back key nor a tap outside the window closes the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import fenralix.app.newphotobook.R;

public final class ConfirmDialog3 extends Dialog {
	
	
	public boolean confirmed = false;
	public boolean canceled = false;
	public int result = 0;
	
	public final String positiveText;
	public final String negativeText;
	
	public final String title;
	public final String subtitle;
	public final String detail;
	public final String note;
	public final String footer;
	
	public ConfirmDialog3(Context inContext, String inTitle, String inSubtitle, String inDetail, String inNote, String inFooter) {
		super(inContext);
		
		title = inTitle;
		subtitle = inSubtitle;
		detail = inDetail;
		note = inNote;
		footer = inFooter;
		
		// Both labels are fixed here, so callers can only change the five display strings.
		positiveText = "적용";
		negativeText = "취소";
	}
	
	@Override
	public final void onBackPressed() {}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
	    setContentView(R.layout.dialog_confirm3);
	    
	    setCanceledOnTouchOutside(false);
	    
	    ((TextView) findViewById(R.id.close_button)).setVisibility(View.INVISIBLE);
	    ((TextView) findViewById(R.id.title)).setText(title);
	    ((TextView) findViewById(R.id.disp_subTitle)).setText(subtitle);
	    ((TextView) findViewById(R.id.disp_content)).setText(detail);
	    ((TextView) findViewById(R.id.disp_notice1)).setText(note);
	    ((TextView) findViewById(R.id.disp_notice2)).setText(footer);
	    
	    // 버튼 문구가 하나라도 비어 있으면 negative 버튼 하나만 보인다
	    if (positiveText == null || negativeText == null || positiveText.equals("") ||negativeText.equals("")) {
	    	// When either label is empty, only the negative button stays visible and it takes
	    	// whichever label is non-empty. If both are empty, it keeps the text from the layout.
	    	findViewById(R.id.positive).setVisibility(View.GONE);
	    	
	    	if (positiveText != null && !positiveText.equals("")) {
	    		((Button) findViewById(R.id.negative)).setText(positiveText);
	    	}
	    	
	    	if (negativeText != null && !negativeText.equals("")) {
	    		((Button) findViewById(R.id.negative)).setText(negativeText);
	    	}
	    	
	    } else {
	    	((Button) findViewById(R.id.positive)).setText(positiveText);
	    	((Button) findViewById(R.id.negative)).setText(negativeText);
	    }
	    
	    
	    
	    // Codes 0, 1 and 2 tell the shared listener class which of the three controls was pressed.
	    findViewById(R.id.positive).setOnClickListener(new ConfirmClickListener(this, 0));
	    findViewById(R.id.negative).setOnClickListener(new ConfirmClickListener(this, 1));
	    findViewById(R.id.close_button).setOnClickListener(new ConfirmClickListener(this, 2));
	}
	
}
