package app.dialog;

import android.view.View;

/**
 * Controls of ImagePreviewDialog: the extra action (kind 0) turns skipping on and closes, close
 * (kind 1) closes, back (kind 2) and next (kind 3) step through the photos. showCurrent() has
 * already moved index past the photo on screen.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final int kind;
    public final ImagePreviewDialog owner;

    public PreviewClickListener(ImagePreviewDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ImagePreviewDialog d = this.owner;
        switch (this.kind) {
            case 0:
                d.skipEnabled = true;
                d.dismiss();
                return;
            case 2:
                d.index = Math.max(0, d.index - 2);
                d.showCurrent();
                return;
            case 3:
                // Past the last photo, next closes the dialog.
                if (d.index < d.imagePaths.size()) {
                    d.showCurrent();
                } else {
                    d.dismiss();
                }
                return;
            default:
                d.dismiss();
        }
    }
}
