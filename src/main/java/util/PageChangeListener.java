package util;

/** Told the face check's progress (0 to 100); the careful flow's name. */
public interface PageChangeListener {
    void onSelectionChanged(int progress);
}
