package fenralix.app.photoprint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import image.BitmapLoader;
import model.PrintItem;

/**
 * The photo of one print item with the print frame over it. The photo fits the view; the frame has
 * the paper's proportions and can be dragged over the photo. Each move sends message 0 to
 * messageHandler, whose owner copies the frame into the item: photo pixels = (crop - offset) * scale.
 */
public class CropImageView extends View {
    /** Frame in view coordinates. */
    public float cropLeft, cropTop, cropRight, cropBottom;
    /** Where the photo starts in the view. */
    public float offsetX, offsetY;
    /** Photo pixels per view pixel. */
    public float scaleX = 1f, scaleY = 1f;
    /** Taken date printed on the photo; empty for none. */
    public String dateText = "";
    public Handler messageHandler;
    public Bitmap bitmap;
    /** Photo size in pixels (the bitmap may be decoded smaller). */
    public int photoWidth, photoHeight;
    public int ratioWidth, ratioHeight;
    /** 1 인화지맞춤 (the frame crops the photo), 2 이미지맞춤 (the whole photo is printed). */
    public int printType = 1;
    /** Frame in photo pixels, kept over layout changes. */
    private final RectF crop = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the item's photo, frame, print type, date and saved crop. */
    public void show(PrintItem item) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.path, opts);
        int sample = 1;
        while (opts.outWidth / (sample * 2) >= 1024 || opts.outHeight / (sample * 2) >= 1024) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        bitmap = BitmapFactory.decodeFile(item.path, opts);
        photoWidth = item.width > 0 ? item.width : bitmap == null ? 0 : bitmap.getWidth() * sample;
        photoHeight = item.height > 0 ? item.height : bitmap == null ? 0 : bitmap.getHeight() * sample;
        ratioWidth = item.ratioWidth;
        ratioHeight = item.ratioHeight;
        printType = item.printType;
        dateText = item.showDate == 1 && item.takenDate != null ? item.takenDate : "";
        resetCrop();
        if (printType == 1 && item.cropRight > item.cropLeft && item.cropBottom > item.cropTop) {
            crop.set(item.cropLeft, item.cropTop, item.cropRight, item.cropBottom);
        }
        layoutFrame();
    }

    public void setAspectRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
        resetCrop();
        layoutFrame();
    }

    public void setCropSize(int width, int height) {
        setAspectRatio(width, height);
    }

    public void setPrintType(int type) {
        printType = type;
        resetCrop();
        layoutFrame();
    }

    private void resetCrop() {
        BitmapLoader.fitCrop(photoWidth, photoHeight, ratioWidth, ratioHeight, printType, crop);
    }

    private void layoutFrame() {
        if (photoWidth > 0 && photoHeight > 0 && getWidth() > 0 && getHeight() > 0) {
            float fit = Math.min((float) getWidth() / photoWidth, (float) getHeight() / photoHeight);
            scaleX = scaleY = 1f / fit;
            offsetX = (getWidth() - photoWidth * fit) / 2;
            offsetY = (getHeight() - photoHeight * fit) / 2;
            cropLeft = offsetX + crop.left * fit;
            cropTop = offsetY + crop.top * fit;
            cropRight = offsetX + crop.right * fit;
            cropBottom = offsetY + crop.bottom * fit;
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutFrame();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, new RectF(offsetX, offsetY, offsetX + photoWidth / scaleX, offsetY + photoHeight / scaleY), null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x88000000);
        canvas.drawRect(offsetX, offsetY, getWidth() - offsetX, cropTop, paint);
        canvas.drawRect(offsetX, cropBottom, getWidth() - offsetX, getHeight() - offsetY, paint);
        canvas.drawRect(offsetX, cropTop, cropLeft, cropBottom, paint);
        canvas.drawRect(cropRight, cropTop, getWidth() - offsetX, cropBottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.WHITE);
        canvas.drawRect(cropLeft, cropTop, cropRight, cropBottom, paint);
        if (!dateText.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFFF8800);
            paint.setTextSize(Math.max(12f, (cropBottom - cropTop) / 16));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(dateText, cropRight - 8, cropBottom - 8, paint);
        }
    }

    /** Dragging moves the frame inside the photo. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || printType != 1) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = (event.getX() - lastX) * scaleX;
            float dy = (event.getY() - lastY) * scaleY;
            dx = Math.max(-crop.left, Math.min(photoWidth - crop.right, dx));
            dy = Math.max(-crop.top, Math.min(photoHeight - crop.bottom, dy));
            crop.offset(dx, dy);
            layoutFrame();
            if (messageHandler != null) {
                messageHandler.sendEmptyMessage(0);
            }
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
