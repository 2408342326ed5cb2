/*
 * Routes the clicks of a style dialog by action code. Action 0 clears selected and dismisses.
 * Action 1 switches to the tab given by the view's Integer tag. Any other code copies styleType
 * from the current item at the tag's index, sets selected and dismisses. Tags must be non-null
 * Integers.
 */
package app.dialog;

import android.view.View;

public final class OptionClickListener
        implements View.OnClickListener {
    public final int action;
    public final StyleDialog owner;

    public OptionClickListener(StyleDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                StyleDialog d = this.owner;
                d.selected = false;
                d.dismiss();
                return;
            }
            case 1: {
                int index = (Integer) v.getTag();
                StyleDialog d = this.owner;
                d.selectTab(index);
                return;
            }
            default: {
                int index = (Integer) v.getTag();
                StyleDialog d = this.owner;
                d.styleType = ((item.ImageItem) d.currentItems.get(index)).styleType;
                d.selected = true;
                d.dismiss();
                return;
            }
        }
    }
}
