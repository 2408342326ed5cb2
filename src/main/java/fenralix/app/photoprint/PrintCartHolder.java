package fenralix.app.photoprint;

// Skeleton: filled by issue 7.
public class PrintCartHolder {
    public static final PrintCartHolder instance = new PrintCartHolder();
    public model.PrintInfo cart;

    public static PrintCartHolder getInstance() {
        return instance;
    }
}
