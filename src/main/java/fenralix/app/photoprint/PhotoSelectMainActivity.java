package fenralix.app.photoprint;

// Skeleton: filled by issue 8.
public class PhotoSelectMainActivity extends BasePrintActivity {
    public PhotoSelectMainActivity() {
        super(0);
    }
}
