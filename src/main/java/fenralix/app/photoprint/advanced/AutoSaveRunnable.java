package fenralix.app.photoprint.advanced;

import model.PrintInfo;

import fenralix.app.photoprint.BasePrintActivity;

/**
 * Kind 0: saves the job of a hidden option screen, so that it survives the process.
 */
public class AutoSaveRunnable implements Runnable {
    public final BasePrintActivity owner;
    public final PrintInfo info;
    public final int kind;

    public AutoSaveRunnable(BasePrintActivity owner, PrintInfo info, int kind) {
        this.owner = owner;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void run() {
        owner.saveJob(info);
    }
}
