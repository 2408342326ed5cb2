package fenralix.app.photoprint.advanced;

// Skeleton: filled by issue 7.
public class SettingItemViewHolder {
    public android.widget.ImageView borderIcon;
    public android.widget.TextView borderText;
    public android.widget.ImageView dateImage;
    public android.widget.ImageView previewImage;
    public android.widget.ImageView paperTypeIcon;
    public android.widget.TextView paperTypeText;
    public android.widget.TextView countText;
}
