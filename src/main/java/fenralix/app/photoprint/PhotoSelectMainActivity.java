package fenralix.app.photoprint;

/** The standard flow's photo selection (사진인화); the advanced flow's screen with kind 0. */
public class PhotoSelectMainActivity extends fenralix.app.photoprint.advanced.AdvancedPrintPhotoSelectActivity {
    public PhotoSelectMainActivity() {
        super(0);
    }
}
