/*
 * Shows a two-option chooser whose labels, images and prices depend on the type string, and
 * records the pick in the public fields choice and changed. onCreate fills the views once for the
 * given type, then wires the image and the radio button of each option to the same state update.
 * No group ties the two radio buttons together in this code, so every handler checks one button
 * and unchecks the other by hand. The close area only dismisses the dialog, and nothing here
 * reports the result, so it is available only through choice and changed.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.text.DecimalFormat;

import app.util.PrintUtils;
import fenralix.app.newphotobook.R;

public final class PaperSizeDialog extends Dialog {
	public final FragmentActivity owner;
	public final String type;
	/**
	 * 0 selects the first option; any other value selects the second.
	 */
	public int choice;
	/**
	 * Set on every option tap, even when the tapped option was already selected.
	 */
	public boolean changed = false;
	
	public PaperSizeDialog(FragmentActivity inParent, String inType, int inChoice) {
        super(inParent);
        owner = inParent;
        type = inType;
        choice = inChoice;
    }
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
	    setContentView(R.layout.dialog_papersize);
	    
	    TextView titleText = (TextView) findViewById(R.id.title);
	    
	    TextView name1Text = (TextView) findViewById(R.id.name1);
	    TextView name2Text = (TextView) findViewById(R.id.name2);
	    TextView detail1Text = (TextView) findViewById(R.id.detail1);
	    TextView detail2Text = (TextView) findViewById(R.id.detail2);
	    TextView price1Text = (TextView) findViewById(R.id.price1);
	    TextView price2Text = (TextView) findViewById(R.id.price2);
	    
	    ImageView image1View = (ImageView) findViewById(R.id.icon1);
	    ImageView image2View = (ImageView) findViewById(R.id.icon2);
	    
	    // Whole-number grouping, so 12500 prints as "12,500" before the currency suffix is
	    // appended.
	    DecimalFormat priceFormat = new DecimalFormat("#,##0");
	    
	    // The type must match one of the four literals exactly. Any other value leaves the
	    // layout's default texts and images in place, but the handlers below are still wired.
	    if (type.equals("Paper")) {
	    	titleText.setText("용지선택");
	    	
	    	name1Text.setText("유광");
	    	detail1Text.setText("화사하고 밝은 느낌");
	    	price1Text.setVisibility(View.GONE);
	    	image1View.setBackgroundResource(R.drawable.paper_g);
	
		    name2Text.setText("무광");
		    detail2Text.setText("은은한 느낌");
		    price2Text.setVisibility(View.GONE);
		    image2View.setBackgroundResource(R.drawable.paper_m);
		    
		    // Hides the size2_button view, as both wall types below also do; only DESK keeps it.
		    findViewById(R.id.size2_button).setVisibility(View.GONE);
	    	
	    } else if (type.equals("DESK")) {	// 탁상
	    	// Prices are looked up once, using the incoming choice plus one, so they do not update
	    	// when the user later switches options.
	    	int price1 = PrintUtils.getPrice(21, choice + 1, owner);	// 21 : 탁상 스탠다드, 22 : 탁상 라지
	    	int price2 = PrintUtils.getPrice(22, choice + 1, owner);
	    	
	    	titleText.setText("사이즈 선택");
	    	
	    	name1Text.setText("탁상 스탠다드");
	    	detail1Text.setText("21cm x 15cm");
	    	price1Text.setVisibility(View.VISIBLE);
	    	price1Text.setText(priceFormat.format(price1) + "원");
		    image1View.setBackgroundResource(R.drawable.ps_desk1);
		    
		    name2Text.setText("탁상 라지");
		    detail2Text.setText("29.4cm x 21cm");
		    price1Text.setVisibility(View.VISIBLE);
		    price2Text.setText(priceFormat.format(price2) + "원");
		    image2View.setBackgroundResource(R.drawable.ps_desk2);
	    	
	    } else if (type.equals("WALL2")) {	// 2단 벽걸이. 23 : 스탠다드, 24 : 라지
	    	int price1 = PrintUtils.getPrice(23, choice + 1, owner);
	    	int price2 = PrintUtils.getPrice(24, choice + 1, owner);
	    	
	    	titleText.setText("사이즈 선택");
	    	
	    	name1Text.setText("2단벽걸이 스탠다드");
	    	detail1Text.setText("29.4cm x 21cm");
	    	price1Text.setVisibility(View.VISIBLE);
	    	price1Text.setText(priceFormat.format(price1) + "원");
		    image1View.setBackgroundResource(R.drawable.ps_wall21);
		    
		    name2Text.setText("2단벽걸이 라지");
		    detail2Text.setText("38cm x 27.2cm");
		    price1Text.setVisibility(View.VISIBLE);
		    price2Text.setText(priceFormat.format(price2) + "원");
		    image2View.setBackgroundResource(R.drawable.ps_wall22);
		    
		    findViewById(R.id.size2_button).setVisibility(View.GONE);
	    	
	    } else if (type.equals("WALL")) {	// 벽걸이. 30 : 스탠다드, 31 : 라지
	    	int price1 = PrintUtils.getPrice(30, choice + 1, owner);
	    	int price2 = PrintUtils.getPrice(31, choice + 1, owner);
	    	
	    	titleText.setText("사이즈 선택");
	    	
	    	name1Text.setText("벽걸이 스탠다드");
	    	detail1Text.setText("29.9cm x 41.9cm");
	    	price1Text.setVisibility(View.VISIBLE);
	    	price1Text.setText(priceFormat.format(price1) + "원");
		    image1View.setBackgroundResource(R.drawable.ps_wall_s);
		    
		    name2Text.setText("벽걸이 라지");
		    detail2Text.setText("38.8cm x 54.4cm");
		    price1Text.setVisibility(View.VISIBLE);
		    price2Text.setText(priceFormat.format(price2) + "원");
		    image2View.setBackgroundResource(R.drawable.ps_wall_l);
		    
		    findViewById(R.id.size2_button).setVisibility(View.GONE);
	    }
	    
        // Dismissing here leaves choice and changed as the last tap set them.
        RelativeLayout closeLayout = (RelativeLayout) findViewById(R.id.close_layout);
        closeLayout.setOnClickListener(new Button.OnClickListener() {
	        public void onClick(View v) {
	        	PaperSizeDialog.this.dismiss();
	        }
	    });
        
        RadioButton checkButton1 = (RadioButton) findViewById(R.id.size1_check);
        RadioButton checkButton2 = (RadioButton) findViewById(R.id.size2_check);
        
        // Restores the incoming selection; any non-zero choice checks the second button.
        if (choice == 0) {
        	checkButton1.setChecked(true);
        	checkButton2.setChecked(false);
        } else {
        	checkButton2.setChecked(true);
        	checkButton1.setChecked(false);
        }
        
        // Tapping the picture acts like tapping the first radio button.
        image1View.setOnClickListener(new Button.OnClickListener() {
	        public void onClick(View v) {
	        	checkButton1.setChecked(true);
	        	checkButton2.setChecked(false);
	        	choice = 0;
	        	changed = true;
	        }
	    });
        
        checkButton1.setOnClickListener(new Button.OnClickListener() {
	        public void onClick(View v) {
	        	checkButton1.setChecked(true);
	        	checkButton2.setChecked(false);
	        	choice = 0;
	        	changed = true;
	        }
	    });
        
        // Same update for the second option, setting choice to 1.
        image2View.setOnClickListener(new Button.OnClickListener() {
	        public void onClick(View v) {
	        	checkButton2.setChecked(true);
	        	checkButton1.setChecked(false);
	        	choice = 1;
	        	changed = true;
	        }
	    });
        
        checkButton2.setOnClickListener(new Button.OnClickListener() {
	        public void onClick(View v) {
	        	checkButton2.setChecked(true);
	        	checkButton1.setChecked(false);
	        	choice = 1;
	        	changed = true;
	        }
	    });
	    
	}
}
