package fenralix.app.photoprint;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of the standard settings list. rootView is the row's preview. */
public class ItemViewHolder2 {
    public ImageView rootView;
    public TextView sizeText;
    public TextView countText;
    public ImageView dateIcon;
}
