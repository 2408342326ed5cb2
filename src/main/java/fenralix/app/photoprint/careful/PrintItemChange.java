package fenralix.app.photoprint.careful;

// Skeleton: filled by issue 7.
public class PrintItemChange {
	public final CarefulPrintSettingActivity activity;
	public int index;
	public model.PrintItem item;
	public android.widget.ImageView imageView;

	public PrintItemChange(CarefulPrintSettingActivity activity) {
		this.activity = activity;
	}
}
