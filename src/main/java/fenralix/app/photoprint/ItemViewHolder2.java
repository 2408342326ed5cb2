package fenralix.app.photoprint;

// Skeleton: filled by issue 7.
public class ItemViewHolder2 {
    public android.view.View rootView;
    public android.widget.TextView sizeText;
    public android.widget.TextView countText;
    public android.widget.ImageView dateIcon;
}
