package fenralix.app.photoprint.careful;

import model.PhotoCart;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

/**
 * Kind 0: removes the current photo after "사진을 삭제하시겠습니까?". The next photo shows, or the
 * one before when the last was removed; with none left, photo selection opens.
 */
public final class DeletePhotoClickListener implements DialogInterface.OnClickListener
{
	public final CarefulPrintOption1Activity activity;
	public final int kind;

	public DeletePhotoClickListener(CarefulPrintOption1Activity activity, int kind)
	{
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		activity.printInfo.items.remove(activity.curIndex);
		if (activity.curIndex == activity.printInfo.items.size())
		{
			activity.curIndex--;
		}
		if (activity.printInfo.items.isEmpty())
		{
			PhotoCart.items.clear();
			Toast.makeText(activity, "인화할 사진을 선택해 주십시오.", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(activity, CarefulPrintPhotoSelectActivity.class);
			intent.putExtra("PRINT_INFO", activity.printInfo);
			intent.putExtra("fromcart", activity.fromCart);
			activity.startActivity(intent);
			activity.finish();
			activity.overridePendingTransition(0, 0);
		}
		else
		{
			activity.currentItem = activity.printInfo.items.get(activity.curIndex);
			activity.refreshUi();
			activity.previewHandler.sendEmptyMessage(0);
		}
	}
}
