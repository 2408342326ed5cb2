package fenralix.app.photoprint.careful;

// Skeleton: filled by issue 6.
public class DeletePhotoClickListener implements android.content.DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public DeletePhotoClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onClick(android.content.DialogInterface dialog, int which) {
    }
}
