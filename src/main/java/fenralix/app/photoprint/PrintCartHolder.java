package fenralix.app.photoprint;

/** Hands the standard flow's job to the next screen (the option screen, the photo selection). */
public class PrintCartHolder {
    public static final PrintCartHolder instance = new PrintCartHolder();
    public model.PrintInfo cart;

    public static PrintCartHolder getInstance() {
        return instance;
    }
}
