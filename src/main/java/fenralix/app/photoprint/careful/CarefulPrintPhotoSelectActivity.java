package fenralix.app.photoprint.careful;

// Skeleton: filled by issue 8.
public class CarefulPrintPhotoSelectActivity extends fenralix.app.photoprint.BasePrintActivity {
	public CarefulPrintPhotoSelectActivity() {
		super(2);
	}
}
