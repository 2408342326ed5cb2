package fenralix.app.photoprint.advanced;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of the advanced settings list. */
public class SettingItemViewHolder {
    public ImageView borderIcon;
    public TextView borderText;
    public ImageView dateImage;
    public ImageView previewImage;
    public ImageView paperTypeIcon;
    public TextView paperTypeText;
    public TextView countText;
}
