package listener;

import common.CountDismissListener;

/**
 * The careful option screen's name for the count confirm's listener (kind 13).
 */
public final class ConfirmPhotoCountListener extends CountDismissListener {
    public ConfirmPhotoCountListener(Object owner, int count, int kind) {
        super(owner, count, kind);
    }
}
