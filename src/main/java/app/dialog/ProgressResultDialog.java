package app.dialog;

// Skeleton: filled by issue 8.
public class ProgressResultDialog {
    public boolean confirmed;
    public boolean applyAll;
    public fenralix.app.photoprint.PhotoItem photo;
}
