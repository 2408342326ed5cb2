/*
 * Advances the print size of one item by one step on click and checks that the photo's width and
 * height allow the new size. It then updates the row label and the cart and redraws the preview.
 * The step is usually sizeIndex plus one, with two jumps: 6 goes to 10 and 10 goes to 7, and 9 is
 * the last step. A rejected size shows an error and leaves the item unchanged.
 */
package fenralix.app.photoprint;

import model.PrintItem;

import cart.PrintCart;

import util.PrintUtils;

import android.view.View;

public final class SizeStepClickListener implements View.OnClickListener {
	public final PrintSettingActivity.SettingItemAdapter adapter;
	public final int position;
	public final ItemViewHolder2 holder;

	public SizeStepClickListener(PrintSettingActivity.SettingItemAdapter adapter, int position, ItemViewHolder2 holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		PrintItem item = adapter.activity.printInfo.items.get(position);
		int stepvalue = item.sizeIndex + 1;

		// Index 9 ends the sequence, so a click there does nothing.
		if (item.sizeIndex == 9) {
			return;
		}

		// For example, from 6 the next step is 10, from 10 it is 7, and then 8 and 9, so 10 sits
		// between 6 and 7.
		if (item.sizeIndex == 6) {
			stepvalue = 10;
		}

		if (item.sizeIndex == 10) {
			stepvalue = 7;
		}

		// Validation runs before any field changes, so a rejected step leaves the item intact.
		boolean valid = PrintCart.isValidSize(item.width, item.height, stepvalue);
		if (!valid) {
			String message = "사이즈를 조절할 수 없습니다.\n(".concat(PrintUtils.sizeName(stepvalue));
			adapter.activity.showErrorMessage(message);
			return;
		}

		item.sizeIndex = stepvalue;
		// The face-warning dismissal is cleared and the ratio fields are reloaded for the new
		// index.
		item.faceIgnored = false;
		item.ratioWidth = PrintUtils.sizeWidth(item.sizeIndex);
		item.ratioHeight = PrintUtils.sizeHeight(item.sizeIndex);

		String sizestepStr = PrintUtils.sizeLabel(item.sizeIndex);
		holder.sizeText.setText(sizestepStr);
		PrintCart.updateItem(item);

		PrintUpdateTask task = new PrintUpdateTask(adapter.activity);
		task.view = holder.previewView;
		task.item = item;
		// The preview is redrawn through a PrintUpdateTask bound to this row's preview view.
		PrintSettingActivity.runUpdate(adapter.activity, task);
	}
}
