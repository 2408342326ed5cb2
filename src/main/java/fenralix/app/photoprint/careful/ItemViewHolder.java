package fenralix.app.photoprint.careful;

// Skeleton: filled by issue 7.
public class ItemViewHolder {
	public int position;
	public android.widget.ImageView checkImage;
	public android.widget.ImageView imageView;
	public android.widget.TextView sizeText;
	public android.widget.TextView countText;
}
