package fenralix.app.photoprint.careful;

/** The careful flow's photo selection (꼼꼼인화); the advanced flow's screen with kind 2. */
public class CarefulPrintPhotoSelectActivity extends fenralix.app.photoprint.advanced.AdvancedPrintPhotoSelectActivity {
	public CarefulPrintPhotoSelectActivity() {
		super(2);
	}
}
