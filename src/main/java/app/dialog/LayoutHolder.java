package app.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One thumbnail cell of a LayoutAdapter grid (type 0, StyleDialog). LayoutAdapter fills imageView
 * and imageLayout from cell_layout; the holders of the other grid types extend this one.
 */
public class LayoutHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public View imageLayout;

    public LayoutHolder(View itemView) {
        super(itemView);
    }
}
