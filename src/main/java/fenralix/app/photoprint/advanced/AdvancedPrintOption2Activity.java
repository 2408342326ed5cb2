package fenralix.app.photoprint.advanced;

// Skeleton: filled by issue 6.
public class AdvancedPrintOption2Activity extends fenralix.app.photoprint.BasePrintActivity {
    public AdvancedPrintOption2Activity() {
        super(1);
    }

    public model.PrintInfo printInfo;
    public boolean fromCart;
    public int checkIndex;
}
