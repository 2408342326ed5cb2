/*
 * Replaces the setting screen with the per-item option screen for the row at position. It passes
 * the whole print job, the fromCart flag and the index as curIndex, so that screen opens on this
 * item.
 */
package fenralix.app.photoprint.advanced;

import android.content.Intent;
import android.view.View;

/**
 * Opens [AdvancedPrintOption1Activity] for the item at the given position.
 */
public final class OpenOption1ClickListener implements View.OnClickListener {
    public final AdvancedPrintSettingActivity.SettingItemAdapter adapter;
    public final int position;

    public OpenOption1ClickListener(AdvancedPrintSettingActivity.SettingItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, AdvancedPrintOption1Activity.class);
        intent.putExtra("PRINT_INFO", this.adapter.activity.printInfo);
        intent.putExtra("fromcart", this.adapter.activity.fromCart);
        intent.putExtra("curIndex", this.position);
        this.adapter.activity.startActivity(intent);
        // Finishing drops the setting screen, and zero animations make the switch immediate.
        this.adapter.activity.finish();
        this.adapter.activity.overridePendingTransition(0, 0);
    }
}
