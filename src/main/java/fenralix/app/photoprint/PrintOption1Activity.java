package fenralix.app.photoprint;

// Skeleton: filled by issue 6.
public class PrintOption1Activity extends BasePrintActivity {
    public PrintOption1Activity() {
        super(0);
    }

    public model.PrintInfo printInfo;
    public model.PrintItem item;
    public model.PrintItem selectedItem;
    public int currentIndex;
    public int selectedIndex;
    public CropImageView cropView;
    public android.os.Handler handler;

    public void updateOptionView() {
    }

    public static void applyNumberInput(PrintOption1Activity activity, int value) {
    }
}
