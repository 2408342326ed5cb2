package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;

import model.PrintItem;
import util.PrintUtils;

/** Photo checks and bitmaps of the print items. */
public final class BitmapLoader {
    private BitmapLoader() {
    }

    /** Whether the photo has the pixels that the size needs, short side to short side. */
    public static boolean hasEnoughResolution(int width, int height, int sizeIndex) {
        return Math.min(width, height) >= PrintUtils.getMinWidth(sizeIndex)
                && Math.max(width, height) >= PrintUtils.getMinHeight(sizeIndex);
    }

    /**
     * The largest centred frame of the paper's proportions on a width x height photo, turned like
     * the photo; the whole photo for print type 2 (이미지맞춤).
     */
    public static void fitCrop(float width, float height, int ratioWidth, int ratioHeight, int printType, RectF out) {
        float w = width, h = height;
        if (printType != 2 && ratioWidth > 0 && ratioHeight > 0) {
            float ratio = (float) Math.max(ratioWidth, ratioHeight) / Math.min(ratioWidth, ratioHeight);
            if (height > width) {
                ratio = 1f / ratio;
            }
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        out.set((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
    }

    /** Puts the item's crop back to the default frame for its size and print type. */
    public static void refresh(PrintItem item) {
        RectF crop = new RectF();
        fitCrop(item.width, item.height, item.ratioWidth, item.ratioHeight, item.printType, crop);
        item.cropLeft = crop.left;
        item.cropTop = crop.top;
        item.cropRight = crop.right;
        item.cropBottom = crop.bottom;
    }

    /** A small bitmap of the part of the photo that prints (about 300 pixels); null if unreadable. */
    public static Bitmap loadPreview(Context context, PrintItem item) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.path, opts);
        int sample = 1;
        while (opts.outWidth / (sample * 2) >= 300 && opts.outHeight / (sample * 2) >= 300) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(item.path, opts);
        if (bitmap == null || item.printType == 2 || item.cropRight <= item.cropLeft || item.cropBottom <= item.cropTop) {
            return bitmap;
        }
        float scale = item.width > 0 ? (float) bitmap.getWidth() / item.width : 1f / sample;
        Rect r = new Rect(Math.round(item.cropLeft * scale), Math.round(item.cropTop * scale),
                Math.round(item.cropRight * scale), Math.round(item.cropBottom * scale));
        if (!r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }
}
