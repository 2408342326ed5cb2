package fenralix.app.photoprint.careful;

import app.dialog.NumberInputDialog;

import android.view.MotionEvent;
import android.view.View;

/**
 * Counts presses on the count buttons: the fifth press in a row on the same button opens the number
 * input and swallows the click that follows it. A press on the other button starts the count again.
 */
public final class CarefulTouchListener implements View.OnTouchListener
{
	public final CarefulPrintOption1Activity activity;
	public final int kind;

	public CarefulTouchListener(CarefulPrintOption1Activity activity, int kind)
	{
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		if (event.getAction() != MotionEvent.ACTION_DOWN)
		{
			return false;
		}
		if (activity.lastPressedView != view)
		{
			activity.lastPressedView = view;
			activity.pressCount = 1;
		}
		else if (++activity.pressCount == 5)
		{
			activity.pressCount = 0;
			activity.skipNextClick = true;
			NumberInputDialog dlg = new NumberInputDialog(activity, activity.currentItem.count);
			dlg.setOnDismissListener(new CarefulDismissListener(activity, 3));
			dlg.show();
		}
		return false;
	}
}
