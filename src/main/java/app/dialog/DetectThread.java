/*
 * Runs face detection on one worker's share of a print job and records each face as a crop region
 * on its photo. The thread reads the job, thread count, detector and per-thread counters from the
 * ProgressTask's owning ProgressDialog. It decodes a small bitmap through
 * ProgressDialog.decodeBitmap and maps each detected box from bitmap pixels into the photo's
 * stored width and height. threadIndex must be assigned before start(), because it selects both
 * the items this thread takes and the threadDone slot it increments. That slot goes up once for
 * each item the thread reaches, whether the item succeeds, fails or is skipped.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.util.SparseArray;

import face.FaceResult;
import frame.Frame;
import frame.Image;
import model.CropRegion;
import model.PrintItem;

public final class DetectThread extends Thread {
    public final ProgressTask task;
    public int threadIndex;
    /**
     * Holds the item currently being processed; it is replaced on each loop pass and stays on the
     * last item reached.
     */
    public PrintItem photo;

    public DetectThread(ProgressTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ProgressDialog dialog = this.task.owner;

        // With threadCount 4, the thread whose index is 1 takes items 1, 5, 9 and so on, so the
        // four threads cover every index exactly once between them.
        for (int i = 0; i < dialog.job.items.size(); ++i) {
            // Items are shared round-robin between the worker threads
            if (i % dialog.threadCount != this.threadIndex)
                continue;

            // Cancellation is checked only before an item starts, so a photo already being decoded
            // or detected runs to completion.
            if (this.task.isCancelled())
                break;

            this.photo = (PrintItem) dialog.job.items.get(i);
            // Items already done and items of type 2 are not detected again, but they still count
            // toward this thread's progress in the else branch.
            if (!this.photo.done && this.photo.type != 2) {
                try {
                    // A null bitmap, from a missing file or running out of memory, fails at
                    // getWidth and lands in the catch below.
                    Bitmap photoBitmap = ProgressDialog.decodeBitmap(dialog, this.photo.path);
                    Frame frame = new Frame();
                    int bitmapWidth = photoBitmap.getWidth();
                    int bitmapHeight = photoBitmap.getHeight();
                    frame.bitmap = photoBitmap;
                    // The frame's image size is the decoded bitmap's size, so detected positions
                    // are in bitmap pixels and need the scaling that follows.
                    Image image = frame.image;
                    image.width = bitmapWidth;
                    image.height = bitmapHeight;
                    SparseArray faces = dialog.detector.detect(frame);

                    for (int faceIndex = 0; faceIndex < faces.size(); ++faceIndex) {
                        FaceResult face = (FaceResult) faces.valueAt(faceIndex);

                        float cropWidth;
                        float cropHeight;
                        float faceX;
                        float faceY;

                        // Face coordinates are scaled from the decoded bitmap to the photo's size
                        if (photoBitmap.getWidth() > photoBitmap.getHeight() && this.photo.width > this.photo.height) {
                            // Bitmap and photo are both landscape. Example: a bitmap 250 wide and
                            // a 4000x3000 photo give scale 16, so a face at (10, 20) sized 30x40
                            // becomes x 160, y 320, height 640, top 3000 - 320 - 640 = 2040 and
                            // width 480.
                            float scale = (float) this.photo.width / photoBitmap.getWidth();
                            faceX = face.position().x * scale;
                            faceY = face.position().y * scale;
                            if (faceX < 0.0F)
                                faceX = 0.0F;
                            if (faceY < 0.0F)
                                faceY = 0.0F;
                            cropHeight = face.height * scale;
                            // top is measured up from the bottom edge of the photo rather than
                            // down from the top.
                            float top = (float) this.photo.height - faceY - cropHeight;
                            if (top < 0.0F)
                                top = 0.0F;
                            float left = faceX < 0.0F ? 0.0F : faceX;
                            cropWidth = face.width * scale;
                            if (top + cropHeight > (float) this.photo.height)
                                cropHeight = (float) this.photo.height - top;
                            if (left + cropWidth > (float) this.photo.width)
                                cropWidth = (float) this.photo.width - left;
                            // The arguments here are top, left, height, width, unlike the x, y,
                            // width, height order used in the last two branches.
                            this.photo.regions.add(new CropRegion(top, left, cropHeight, cropWidth));
                        } else if (photoBitmap.getWidth() > photoBitmap.getHeight()) {
                            // Landscape bitmap with a photo whose stored width is not larger than
                            // its height: photo.height scales the bitmap width, and the photo's
                            // width and height swap roles when flipping and clamping.
                            float scale = (float) this.photo.height / photoBitmap.getWidth();
                            faceX = face.position().x * scale;
                            faceY = face.position().y * scale;
                            if (faceX < 0.0F)
                                faceX = 0.0F;
                            if (faceY < 0.0F)
                                faceY = 0.0F;
                            cropHeight = face.height * scale;
                            float top = (float) this.photo.width - faceY - cropHeight;
                            if (top < 0.0F)
                                top = 0.0F;
                            float left = faceX < 0.0F ? 0.0F : faceX;
                            cropWidth = face.width * scale;
                            if (top + cropHeight > (float) this.photo.width)
                                cropHeight = (float) this.photo.width - top;
                            if (left + cropWidth > (float) this.photo.height)
                                cropWidth = (float) this.photo.height - left;
                            this.photo.regions.add(new CropRegion(top, left, cropHeight, cropWidth));
                        } else if (this.photo.height > this.photo.width) {
                            // Bitmap not landscape and photo portrait: coordinates are scaled by
                            // photo.width with no vertical flip, and the box is trimmed so it ends
                            // inside the photo.
                            float scale = (float) this.photo.width / photoBitmap.getWidth();
                            faceX = face.position().x * scale;
                            faceY = face.position().y * scale;
                            if (faceX < 0.0F)
                                faceX = 0.0F;
                            if (faceY < 0.0F)
                                faceY = 0.0F;
                            cropWidth = face.width * scale;
                            cropHeight = face.height * scale;
                            cropWidth = faceX + cropWidth > (float) this.photo.width
                                    ? (float) this.photo.width - faceX : cropWidth;
                            cropHeight = faceY + cropHeight > (float) this.photo.height
                                    ? (float) this.photo.height - faceY : cropHeight;
                            this.photo.regions.add(new CropRegion(faceX, faceY, cropWidth, cropHeight));
                        } else {
                            // In the remaining case photo.height is the scale base, and trimming
                            // checks x against the height and y against the width.
                            float scale = (float) this.photo.height / photoBitmap.getWidth();
                            faceX = face.position().x * scale;
                            faceY = face.position().y * scale;
                            if (faceX < 0.0F)
                                faceX = 0.0F;
                            if (faceY < 0.0F)
                                faceY = 0.0F;
                            cropWidth = face.width * scale;
                            cropHeight = face.height * scale;
                            cropWidth = faceX + cropWidth > (float) this.photo.height
                                    ? (float) this.photo.height - faceX : cropWidth;
                            cropHeight = faceY + cropHeight > (float) this.photo.width
                                    ? (float) this.photo.width - faceY : cropHeight;
                            this.photo.regions.add(new CropRegion(faceX, faceY, cropWidth, cropHeight));
                        }
                    }

                    // done is set only after every face is added, so an exception partway leaves
                    // the item not done, possibly with some regions already added.
                    this.photo.done = true;
                    photoBitmap.recycle();
                    dialog.threadDone[this.threadIndex] += 1;
                } catch (Exception e) {
                    // Failed items still advance the counter, so this thread's count still matches
                    // the number of items it visited.
                    dialog.threadDone[this.threadIndex] += 1;
                    e.printStackTrace();
                }
            } else {
                dialog.threadDone[this.threadIndex] += 1;
            }
        }
    }
}
