package app.dialog;

/**
 * Type of ConfirmDialog2's listener field, which nothing reads or sets yet.
 */
public interface PrintOption1Listener {
}
