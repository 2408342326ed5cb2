package fenralix.app.photoprint;

// Skeleton: filled by issue 6.
public class PrintOption2Activity extends BasePrintActivity {
    public PrintOption2Activity() {
        super(0);
    }

    public model.PrintInfo printInfo;
    public boolean fromCart;
    public int currentIndex;
    public int selectedQuantity;
    public int selectedPaper;
    public int selectedBorder;
    public int selectedFinish;
    public int selectedSpec;
    public int selectedCorrection;
    public int selectedPrinter;

    public void updateOptionView() {
    }

    public void onPrinterChosen() {
    }
}
