/*
 * Feeds a GridView with square thumbnails decoded from the paths in items. A new cell gets its
 * size, crop scaling and an OptionClickListener2 of kind 2 once, and reuses them when recycled.
 * Every bind decodes the bitmap again and retags the cell with its position, so the tap handler
 * can tell which photo it is.
 */
package app.dialog;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Thumbnails of PhotoSelectDialog's photos (file paths in items). Each cell is tagged with its
 * position and selects its photo when tapped.
 */
public final class PhotoSelectAdapter extends BaseAdapter {
    public final ArrayList<String> items = new ArrayList<>();
    public final PhotoSelectDialog owner;

    public PhotoSelectAdapter(PhotoSelectDialog owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = (ImageView) convertView;
        if (cell == null) {
            // This is 100 density-independent pixels, for example 300 pixels at density 3.0.
            int size = (int) (100 * parent.getResources().getDisplayMetrics().density);
            cell = new ImageView(parent.getContext());
            cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.setOnClickListener(new OptionClickListener2(owner, 2));
        }
        // Decodes at about 256 pixels on the longer side.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(items.get(position), options);
        // For a 4000×3000 photo this gives 4000/256 = 15, which the decoder rounds down to 8.
        // Photos under 512 pixels on their longer side decode at full size. An unreadable path
        // leaves the bounds at -1, so the sample size falls back to 1, the second decode returns
        // null and the cell is left empty.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 256);
        options.inJustDecodeBounds = false;
        cell.setImageBitmap(BitmapFactory.decodeFile(items.get(position), options));
        // The cell is retagged on every bind because a recycled cell may have shown another
        // position.
        cell.setTag(position);
        return cell;
    }
}
