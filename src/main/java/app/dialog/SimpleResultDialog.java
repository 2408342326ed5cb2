package app.dialog;

// Skeleton: filled by issue 8.
public class SimpleResultDialog {
    public boolean confirmed;
}
