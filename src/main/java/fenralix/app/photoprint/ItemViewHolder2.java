package fenralix.app.photoprint;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of the standard settings list. */
public class ItemViewHolder2 {
    public ImageView previewView;
    public TextView sizeText;
    public TextView countText;
    public ImageView dateIcon;
}
