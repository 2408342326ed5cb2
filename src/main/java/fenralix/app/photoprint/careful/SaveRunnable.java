package fenralix.app.photoprint.careful;

import model.PrintInfo;

import fenralix.app.photoprint.BasePrintActivity;
import fenralix.app.photoprint.advanced.AutoSaveRunnable;

/**
 * The careful option screen's auto-save (kind 1): the same save as the advanced screen's.
 */
public final class SaveRunnable extends AutoSaveRunnable
{
	public SaveRunnable(BasePrintActivity owner, PrintInfo info, int kind)
	{
		super(owner, info, kind);
	}
}
