package util;

/** Told the face check's progress (0 to 100). */
public interface ProgressListener {
    void onProgress(int progress);
}
