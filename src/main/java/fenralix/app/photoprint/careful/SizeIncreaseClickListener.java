/*
 * Raises the print size of one row's item in the careful settings list by one step, up to index 9.
 * FileUtil.canPrintSize first checks that the photo's pixel dimensions allow the new size. On
 * success the item's size, aspect ratio and size label are updated, the crop is reset, and a
 * PrintItemChange task redraws the row's image.
 */
package fenralix.app.photoprint.careful;

import model.PrintItem;

import util.PrintUtils;

import tools.FileUtil;

import android.view.View;

public final class SizeIncreaseClickListener implements View.OnClickListener
{
	public final CarefulPrintSettingActivity.SettingItemAdapter adapter;
	public final int position;
	public final ItemViewHolder holder;

	public SizeIncreaseClickListener(CarefulPrintSettingActivity.SettingItemAdapter adp, int pos, ItemViewHolder item)
	{
		adapter = adp;
		position = pos;
		holder = item;
	}

	@Override
	public final void onClick(View v)
	{
		PrintItem pitem = adapter.activity.printInfo.items.get(position);
		int cursize = pitem.sizeIndex;
		if (cursize == 9)
		{
			return;
		}
		cursize++;
		// cursize is already the next size at this point, for example 4 when the item was at 3, so
		// the error message gives the requirement of the refused size.
		if (!FileUtil.canPrintSize(pitem.width, pitem.height, cursize))
		{
			adapter.activity.showErrorMessage("사이즈를 조절할 수 없습니다.\n(".concat(PrintUtils.getSizeRequirement(cursize)));
		}
		else
		{
			pitem.sizeIndex = cursize;
			pitem.faceIgnored = false;
			pitem.ratioWidth = PrintUtils.getRatioWidth(cursize);
			pitem.ratioHeight = PrintUtils.getRatioHeight(pitem.sizeIndex);
			String size = PrintUtils.getSizeName(pitem.sizeIndex);
			holder.sizeText.setText(size);
			FileUtil.resetCrop(pitem);
			PrintItemChange task = new PrintItemChange(adapter.activity);
			task.imageView = holder.imageView;
			task.item = pitem;
			CarefulPrintSettingActivity.executeTask(adapter.activity, task);
		}
	}
}
