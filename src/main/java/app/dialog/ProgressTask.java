/*
 * Runs a two-stage job behind a progress dialog, with mode choosing the stage. The default mode
 * starts the owner's detection threads, polls their per-thread done counts and maps them to 0 to
 * 90 percent; when it completes, it chains a new mode-0 task. Mode 0 checks each print item's
 * regions against its crop box and fills 90 to 100 percent. It records state 1 when a region falls
 * outside or state 2 when every item is counted, and then closes the dialog. Both stages share the
 * owner's job, count, progress, state and progress views.
 */
package app.dialog;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

public final class ProgressTask extends AsyncTask {
    public final int mode;
    public final ProgressDialog owner;

    public ProgressTask(ProgressDialog owner, int action) {
        super();
        this.mode = action;
        this.owner = owner;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0: {
                int i = 0;
                while (true) {
                    ProgressDialog progressDialog = this.owner;
                // The loop ends when all items are counted, or at the first item with a region
                // outside its crop box.
                if (i >= progressDialog.job.items.size()) {
                    return null;
                }

                model.PrintItem item = (model.PrintItem) progressDialog.job.items.get(i);
                // 영역 목록이 있고 아직 검사하지 않은 항목만 범위를 검사
                if (item.type != 2 && item.regions.size() != 0 && !item.faceIgnored) {
                    for (int j = 0; j < item.regions.size(); j++) {
                        float areaLeft = ((model.CropRegion) item.regions.get(j)).x;
                        float areaTop = ((model.CropRegion) item.regions.get(j)).y;
                        float areaRight = ((model.CropRegion) item.regions.get(j)).x + ((model.CropRegion) item.regions.get(j)).width;
                        float areaBottom = ((model.CropRegion) item.regions.get(j)).y + ((model.CropRegion) item.regions.get(j)).height;
                        // A region fails if any edge lies outside the crop box. Example: with crop
                        // left 0 and right 100, a region at x 90 with width 20 ends at 110 and
                        // fails.
                        if (areaLeft < item.cropLeft || areaLeft > item.cropRight || areaRight < item.cropLeft || areaRight > item.cropRight || areaTop < item.cropTop || areaTop > item.cropBottom || areaBottom < item.cropTop || areaBottom > item.cropBottom) {
                            // State 1 stops the stage at once. The failing item is not marked, so
                            // a later run checks it again.
                            progressDialog.state = 1;
                            return null;
                        }
                    }
                    progressDialog.count++;
                    publishProgress(new Void[0]);
                } else {
                    progressDialog.count++;
                    publishProgress(new Void[0]);
                }

                // Marking the item lets a later run of this stage count it without checking its
                // regions again.
                item.faceIgnored = true;
                i++;
            }
            }
            default: {
                ProgressDialog d = this.owner;
                try {
                    d.progress = 0;
                    // Per-thread done counts are zeroed before the threads start, so the polled
                    // sum begins at 0.
                    int[] doneCounts = d.threadDone;
                    for (int i = 0; i < doneCounts.length; i++) {
                        doneCounts[i] = 0;
                    }
                    for (int index = 0; index < d.threadCount; index++) {

                        // Each thread receives its index before start(), so the index is set when
                        // the thread begins running.
                        DetectThread detectThread = new DetectThread(this);
                        detectThread.threadIndex = index;
                        detectThread.start();
                    }
                    while (true) {
                        // A cancel from the dialog buttons is noticed here, at most one polling
                        // round later.
                        if (isCancelled()) {
                            return null;
                        }
                        Thread.sleep(300L);
                        d.progress = 0;
                        for (int done : doneCounts) {
                            d.progress += done;
                        }
                        publishProgress(new Void[0]);
                        Thread.sleep(300L);
                        // Stops when the summed done counts equal the item count. A lost network
                        // sets finished instead, which makes onPostExecute close the dialog rather
                        // than continue.
                        if (d.progress == d.job.items.size()) {
                            break;
                        }
                        if (!util.NetworkUtil.isNetworkAvailable(d.context)) {
                            d.finished = true;
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.mode) {
            case 0: {
                Void voidResult = (Void) result;
                ProgressDialog d = this.owner;
                super.onPostExecute(voidResult);
                try {
                    // State 2 is set only when every item was counted, meaning no region failed.
                    if (d.count >= d.job.items.size()) {
                        d.state = 2;
                    }
                    publishProgress(new Void[0]);
                    // Closes 600 ms later, after the posted update has shown the bar, without
                    // holding the UI thread.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (d.isShowing()) {
                            d.dismiss();
                        }
                    }, 600L);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            }
            default: {
                Void voidResult = (Void) result;
                super.onPostExecute(voidResult);
                if (isCancelled()) {
                    return;
                }
                ProgressDialog d = this.owner;
                if (d.finished) {
                    d.dismiss();
                    return;
                } else {
                    // Chains straight into the region check with a new task, kept in d.task so the buttons
                    // cancel it; a task can run only once.
                    (d.task = new ProgressTask(d, 0)).execute(new Void[0]);
                    return;
                }
            }
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            case 0: {
                super.onPreExecute();
                ProgressDialog d = this.owner;
                // Mode 0 sets stopped before running and resets the item counter it fills.
                d.stopped = true;
                d.count = 0;
                return;
            }
            default: {
                super.onPreExecute();
                return;
            }
        }
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        switch (this.mode) {
            case 0: {
                Void[] args = (Void[]) values;
                super.onProgressUpdate(args);
                ProgressDialog d = this.owner;
                int newProgress = 0;
                if (d.job.items.size() > 0) {
                    // Mode 0 fills the last tenth. Example: 3 of 4 items counted gives 3*10/4 = 7,
                    // so the bar shows 97 percent.
                    newProgress = (d.count * 10 / d.job.items.size()) + 90;
                }
                // The bar only moves forward, so a lower value from a stale update is ignored.
                if (newProgress > d.progressBar.getProgress()) {
                    d.progressBar.setProgress(newProgress);
                       d.statusText.setText(newProgress + "%");
                }
                return;
            }
            default: {
                Void[] args = (Void[]) values;
                super.onProgressUpdate(args);
                ProgressDialog d = this.owner;
                int newProgress = 0;
                if (d.job != null && d.job.items != null && !d.job.items.isEmpty()) {
                    // Detection fills 0 to 90 percent. Example: 5 of 10 items done gives 45;
                    // integer division rounds down.
                    newProgress = (d.progress * 90) / d.job.items.size();
                }
                if (newProgress > d.progressBar.getProgress()) {
                    d.progressBar.setProgress(newProgress);
                       d.statusText.setText(newProgress + "%");
                }
                return;
            }
        }
    }
}
