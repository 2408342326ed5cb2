package fenralix.app.photoprint.advanced;

// Skeleton: filled by issue 8.
public class AdvancedPrintPhotoSelectActivity extends fenralix.app.photoprint.BasePrintActivity {
    public AdvancedPrintPhotoSelectActivity() {
        super(1);
    }

    public boolean applyToAll;
    public String currentAlbum;
    public int pendingCount;
    public int selectedOption;

    public void applyOption(int option) {
    }

    public void onSelectionDone() {
    }
}
