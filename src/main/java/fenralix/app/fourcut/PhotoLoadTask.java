package fenralix.app.fourcut;

/** The standard settings screen's photo reload (kind 29): advanced.PrintLoadTask under this name. */
public class PhotoLoadTask extends fenralix.app.photoprint.advanced.PrintLoadTask {
    public PhotoLoadTask(Object owner, int kind) {
        super(owner, kind);
    }
}
