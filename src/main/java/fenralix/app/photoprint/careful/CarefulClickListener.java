package fenralix.app.photoprint.careful;

import android.view.View;

/**
 * Kind 3, the border button of CarefulPrintOption1Activity: the border flips between 1 (테두리있음)
 * and 0 (테두리없음).
 */
public final class CarefulClickListener implements View.OnClickListener
{
	public final CarefulPrintOption1Activity activity;
	public final int kind;

	public CarefulClickListener(CarefulPrintOption1Activity activity, int kind)
	{
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public final void onClick(View view)
	{
		if (kind == 3)
		{
			activity.currentItem.border = activity.currentItem.border == 1 ? 0 : 1;
			activity.refreshUi();
		}
	}
}
