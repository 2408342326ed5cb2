/*
 * Runs face detection for a print job and shows its progress. onCreate wires three buttons and
 * builds one face detector with tracking off and landmark and classification modes at 0. It then
 * caps the progress bar at 100 and starts a ProgressTask. DetectThread workers read job,
 * threadCount, detector and threadDone from this dialog, and decodeBitmap is the static helper
 * they use to load each photo small and upright.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import face.FaceDetector;
import face.FaceDetectorBuilder;
import model.PrintInfo;

public final class ProgressDialog extends Dialog {
    public final Context context;
    public final PrintInfo job;
    public ProgressBar progressBar;
    public TextView statusText;
    /**
     * Must equal the length of threadDone, since each worker indexes that array by its thread
     * index below threadCount.
     */
    public final int threadCount = 4;
    public FaceDetector detector;
    public final int[] threadDone = new int[]{0, 0, 0, 0};
    public boolean stopped = false;
    public int count = 0;
    public int state = 0;
    public ProgressTask task;
    public boolean ready = false;
    public boolean finished = false;
    public int progress;

    public ProgressDialog(Context context, PrintInfo job) {
        super(context);
        this.context = context;
        this.job = job;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.popup_progress);
        this.statusText = this.findViewById(R.id.progressText);
        this.progressBar = this.findViewById(R.id.progressBar);
        TextView okButton = this.findViewById(R.id.buttonOk);
        okButton.setOnClickListener(new DialogButtonListener(this, 0));
        View cancelButton = this.findViewById(R.id.buttonCancel);
        cancelButton.setOnClickListener(new DialogButtonListener(this, 1));
        View closeButton = this.findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new DialogButtonListener(this, 2));
        FaceDetectorBuilder builder = new FaceDetectorBuilder(this.context);
        builder.trackingEnabled = false;
        builder.setLandmarkMode(0);
        builder.setClassificationMode(0);
        this.detector = builder.build();
        this.progressBar.setMax(100);
        this.task = new ProgressTask(this, 1);
        this.task.execute(new Void[0]);
    }

    @Override
    public final void onBackPressed() {
        // cancel(false) does not interrupt a task body already running; stopped and state -1
        // record the back press alongside it.
        this.task.cancel(false);
        this.stopped = true;
        this.state = -1;
        this.dismiss();
    }

    // Decodes a downscaled copy of the image and rotates it by its EXIF orientation
    public static Bitmap decodeBitmap(ProgressDialog dialog, String path) {
        Bitmap bitmap = null;

        try {
            File file = new File(path);
            // A missing file yields null, which callers must handle.
            if (!file.exists())
                return null;

            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image dimensions, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);

            options.inSampleSize = 1;
            // The sample size grows until either side is no longer above 192 times it, so
            // 4000x3000 stops at 16 (3000 is not above 192 * 16 = 3072).
            while (options.outHeight > 192 * options.inSampleSize
                    && options.outWidth > 192 * options.inSampleSize) {
                options.inSampleSize += 1;
            }

            options.inJustDecodeBounds = false;
            options.inPurgeable = true;
            options.inDither = true;
            bitmap = BitmapFactory.decodeFile(path, options);
            ExifInterface exif = null;

            try {
                exif = new ExifInterface(path);
            } catch (IOException e) {
                Log.e("StylePhoto", "cannot read exif");
                e.printStackTrace();
            }

            int rotation = 0;
            if (exif != null) {
                // Only EXIF orientations 3, 6 and 8 map to a rotation; missing, normal and
                // mirrored values leave the bitmap unrotated.
                int orientationIndex = exif.getAttributeInt("Orientation", -1);
                if (orientationIndex != -1) {
                    switch (orientationIndex) {
                        case 3:
                            rotation = 180;
                            break;
                        case 6:
                            rotation = 90;
                            break;
                        case 8:
                            rotation = 270;
                    }
                }
            }

            if (rotation != 0) {
                // A failed decode returns null here without rotating.
                if (bitmap == null)
                    return bitmap;

                Matrix matrix = new Matrix();
                // Rotates about the bitmap's centre; the filtered createBitmap call below produces
                // the turned copy.
                matrix.setRotate(rotation, (float) bitmap.getWidth() / 2.0F, (float) bitmap.getHeight() / 2.0F);

                try {
                    Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                            bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    // createBitmap can hand back the same object, so the source is recycled only
                    // when a new bitmap was made.
                    if (bitmap != rotatedBitmap) {
                        bitmap.recycle();
                        bitmap = rotatedBitmap;
                    }
                } catch (OutOfMemoryError e) {
                    // If rotating runs out of memory, the unrotated bitmap is returned instead.
                    e.printStackTrace();
                }

                return bitmap;
            }
        } catch (OutOfMemoryError e) {
            // Running out of memory while decoding gives null.
            e.printStackTrace();
            return null;
        }

        return bitmap;
    }
}
