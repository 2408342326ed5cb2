/*
 * Grid adapter shared by four picker dialogs, with type choosing which one: 0 for StyleDialog, 1
 * for PreviewDialog, 2 for DiagonalDialog and any other value for MaskDialog. For each cell it
 * creates a holder over the same cell layout and sizes the image frame to a 150 dp width. The
 * height comes from the dialog's orientation or ratio. It then loads the item's file name from
 * that dialog's remote folder through the dialog's image loader and tags the cell with its
 * position. The dialog, item list and click listener must all match type, because each is cast to
 * that dialog's classes when a cell is bound.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import imageloader.ImageRequest;
import item.ImageItem;
import mask.MaskClickListener;
import mask.MaskDialog;
import mask.MaskHolder;
import mask.MaskItem;
import util.AppUtils;

public final class LayoutAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction; it selects the dialog, holder, item and listener classes that every
     * method uses.
     */
    public final int type;

    public final Dialog dialog;
    public final Context context;
    /**
     * Kept as the reference passed in: ImageItem entries for types 0 to 2 and MaskItem entries
     * otherwise.
     */
    public final ArrayList items;

    /**
     * Must be assigned before cells are bound; types 0, 2 and the mask type cast it to their own
     * listener class, while type 1 accepts any View.OnClickListener.
     */
    public View.OnClickListener clickListener;

    public LayoutAdapter(Dialog dialog, Context context, ArrayList adapterItems, int type) {
        this.type = type;
        this.dialog = dialog;
        this.context = context;
        this.items = adapterItems;
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All four cases inflate the same cell layout and look up the same two views; only the
        // holder class differs, and onBindViewHolder casts to that class.
        switch (this.type) {
            case 0: {
                LayoutHolder holder = new LayoutHolder(LayoutInflater.from(this.context)
                        .inflate(R.layout.cell_layout, parent, false));
                holder.imageView = holder.itemView.findViewById(R.id.imageView);
                holder.imageLayout = holder.itemView.findViewById(R.id.imageLayout);
                return holder;
            }
            case 1: {
                PreviewHolder holder = new PreviewHolder(LayoutInflater.from(this.context)
                        .inflate(R.layout.cell_layout, parent, false));
                holder.imageView = holder.itemView.findViewById(R.id.imageView);
                holder.imageLayout = holder.itemView.findViewById(R.id.imageLayout);
                return holder;
            }
            case 2: {
                DiagonalHolder holder = new DiagonalHolder(LayoutInflater.from(this.context)
                        .inflate(R.layout.cell_layout, parent, false));
                holder.imageView = holder.itemView.findViewById(R.id.imageView);
                holder.imageLayout = holder.itemView.findViewById(R.id.imageLayout);
                return holder;
            }
            default: {
                MaskHolder holder = new MaskHolder(LayoutInflater.from(this.context)
                        .inflate(R.layout.cell_layout, parent, false));
                holder.imageView = holder.itemView.findViewById(R.id.imageView);
                holder.imageLayout = holder.itemView.findViewById(R.id.imageLayout);
                return holder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.type) {
            case 0: {
                LayoutHolder layoutHolder = (LayoutHolder) holder;
                ImageItem item = (ImageItem) this.items.get(position);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutHolder.imageLayout.getLayoutParams();
                // The width is always derived from 150 dp through the dialog's own context.
                params.width = AppUtils.dpToPx(((StyleDialog) this.dialog).context, 150.0F);
                AppUtils.checkNetwork(((StyleDialog) this.dialog).context);

                // The height keeps a 105:150 cell shape, multiplying before dividing so integer
                // math truncates only once: a 450 px width gives 315 for landscape and 642 (from
                // 642.857) for portrait.
                if (((StyleDialog) this.dialog).orientation.equals("width")) {
                    params.height = params.width * 105 / 150;
                } else {
                    params.height = params.width * 150 / 105;
                }

                layoutHolder.imageLayout.setLayoutParams(params);

                // The remote file name comes from the item; the placeholder and target view are
                // set on the returned request.
                ImageRequest request = ((StyleDialog) this.dialog).imageLoader.load("https://files.photoapp.example//download/aluminum_s1/layout/" + item.fileName);
                request.placeholder(((StyleDialog) this.dialog).requestManager);
                request.into(layoutHolder.imageView, null);

                // Storing the position on the view lets the one listener shared by all cells tell
                // which item was clicked.
                layoutHolder.itemView.setTag(position);
                layoutHolder.itemView.setOnClickListener((OptionClickListener) this.clickListener);
                break;
            }
            case 1: {
                PreviewHolder previewHolder = (PreviewHolder) holder;
                ImageItem item = (ImageItem) this.items.get(position);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) previewHolder.imageLayout.getLayoutParams();
                params.width = AppUtils.dpToPx(((PreviewDialog) this.dialog).context, 150.0F);
                String fileUrl;

                // Preview cells pick both the shape and the remote folder from styleType: design
                // uses 565:800, background uses 410:581, and any other value uses the 105:150
                // layout shape.
                if (((PreviewDialog) this.dialog).styleType.equals("design")) {
                    AppUtils.checkNetwork(((PreviewDialog) this.dialog).context);
                    if (((PreviewDialog) this.dialog).orientation.equals("width")) {
                        // For a 450 px width, design gives 450 * 565 / 800 = 317 for landscape.
                        params.height = params.width * 565 / 800;
                    } else {
                        params.height = params.width * 800 / 565;
                    }

                    fileUrl = "https://files.photoapp.example//download/bigprint_s2/preview/";
                } else if (((PreviewDialog) this.dialog).styleType.equals("background")) {
                    AppUtils.checkNetwork(((PreviewDialog) this.dialog).context);
                    if (((PreviewDialog) this.dialog).orientation.equals("width")) {
                        params.height = params.width * 410 / 581;
                    } else {
                        params.height = params.width * 581 / 410;
                    }

                    fileUrl = "https://files.photoapp.example//download/bigprint_s2/background/";
                } else {
                    AppUtils.checkNetwork(((PreviewDialog) this.dialog).context);
                    if (((PreviewDialog) this.dialog).orientation.equals("width")) {
                        params.height = params.width * 105 / 150;
                    } else {
                        params.height = params.width * 150 / 105;
                    }

                    fileUrl = "https://files.photoapp.example//download/bigprint_s2/layout/";
                }

                previewHolder.imageLayout.setLayoutParams(params);

                ImageRequest previewRequest = ((PreviewDialog) this.dialog).imageLoader.load(fileUrl + item.fileName);
                previewRequest.placeholder(((PreviewDialog) this.dialog).requestManager);
                previewRequest.into(previewHolder.imageView, null);

                previewHolder.itemView.setTag(position);
                // Unlike the other types, this listener is passed through without a cast.
                previewHolder.itemView.setOnClickListener(this.clickListener);
                break;
            }
            case 2: {
                DiagonalHolder diagonalHolder = (DiagonalHolder) holder;
                ImageItem item = (ImageItem) this.items.get(position);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) diagonalHolder.imageLayout.getLayoutParams();
                params.width = AppUtils.dpToPx(((DiagonalDialog) this.dialog).context, 150.0F);
                AppUtils.checkNetwork(((DiagonalDialog) this.dialog).context);
                // Uses the same 105:150 shape as the style layouts.
                if (((DiagonalDialog) this.dialog).orientation.equals("width")) {
                    params.height = params.width * 105 / 150;
                } else {
                    params.height = params.width * 150 / 105;
                }

                diagonalHolder.imageLayout.setLayoutParams(params);

                ImageRequest diagonalRequest = ((DiagonalDialog) this.dialog).imageLoader.load("https://files.photoapp.example/download/diagonal_s1/layout/" + item.fileName);
                diagonalRequest.placeholder(((DiagonalDialog) this.dialog).requestManager);
                diagonalRequest.into(diagonalHolder.imageView, null);

                diagonalHolder.itemView.setTag(position);
                diagonalHolder.itemView.setOnClickListener((DiagonalClickListener) this.clickListener);
                break;
            }
            default: {
                MaskHolder maskHolder = (MaskHolder) holder;
                MaskItem item = (MaskItem) this.items.get(position);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) maskHolder.imageLayout.getLayoutParams();
                params.width = AppUtils.dpToPx(((MaskDialog) this.dialog).context, 150.0F);
                AppUtils.checkNetwork(((MaskDialog) this.dialog).context);
                // Mask cells scale the height by the dialog's ratio instead of a fixed pair; the
                // float product is truncated, so width 450 with ratio 1.5 gives 675.
                params.height = (int) ((float) params.width * ((MaskDialog) this.dialog).ratio);
                maskHolder.imageLayout.setLayoutParams(params);

                ImageRequest maskRequest = ((MaskDialog) this.dialog).imageLoader.load("https://files.photoapp.example/download/mask_s1/layout/" + item.fileName);
                maskRequest.placeholder(((MaskDialog) this.dialog).requestManager);
                maskRequest.into(maskHolder.imageView, null);

                maskHolder.itemView.setTag(position);
                maskHolder.itemView.setOnClickListener((MaskClickListener) this.clickListener);
            }
        }

    }
}
