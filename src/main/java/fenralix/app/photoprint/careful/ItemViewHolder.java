package fenralix.app.photoprint.careful;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of the careful settings list; checkImage is the taken-date icon. */
public class ItemViewHolder {
	public int position;
	public ImageView checkImage;
	public ImageView imageView;
	public TextView sizeText;
	public TextView countText;
}
