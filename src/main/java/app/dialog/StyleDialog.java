/*
 * Lets the user pick a layout: items grouped under keys of the form category_orientation become
 * one tab per category, plus a two-column grid of that category's items for the current
 * orientation. The constructor assigns none of the fields, so context, itemsByKey, categories and
 * orientation must be set before the dialog is created. categories should start empty, because
 * onCreate only appends to it. onCreate builds the image loader that LayoutAdapter reads, fills
 * the tab strip and opens the first tab.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import decoration.GridSpacingDecoration;
import displayoptions.LoadOptions;
import imageloader.ImageLoader;
import loaderbuilder.ImageLoaderBuilder;
import transform.ImageTransform;

public final class StyleDialog extends Dialog {
    public Context context;
    public ImageTransform requestManager;
    public ImageLoader imageLoader;
    public LinearLayout headerLayout;
    /**
     * Maps category_orientation keys to lists of items; as a LinkedHashMap, its insertion order
     * fixes the tab order.
     */
    public LinkedHashMap itemsByKey;
    public LinearLayout tabLayout;
    public RecyclerView recyclerView;
    public ArrayList currentItems;
    public String orientation;
    public String styleType;
    public ArrayList categories;
    public boolean selected;

    public StyleDialog(Context activity) {
        super(activity);
    }

    /**
     * Highlights the tab at index in bold orange with its marker shown and resets the others, then
     * swaps in a fresh adapter for that category and the current orientation. Example: index 0
     * with categories [basic, frame] and orientation width reads the key basic_width.
     */
    public final void selectTab(int index) {
        int tabIndex;
        View tabView;
        for (tabIndex = 0; tabIndex < this.tabLayout.getChildCount(); ++tabIndex) {
            tabView = this.tabLayout.getChildAt(tabIndex);
            if (tabIndex == index) {
                ((TextView) tabView.findViewById(R.id.cellText)).setTypeface(null, Typeface.BOLD);
                ((TextView) tabView.findViewById(R.id.cellText)).setTextColor(Color.parseColor("#FF5014"));
                tabView.findViewById(R.id.testSign).setVisibility(View.VISIBLE);
            } else {
                ((TextView) tabView.findViewById(R.id.cellText)).setTypeface(null, Typeface.NORMAL);
                ((TextView) tabView.findViewById(R.id.cellText)).setTextColor(Color.parseColor("#313431"));
                tabView.findViewById(R.id.testSign).setVisibility(View.GONE);
            }
        }

        this.currentItems = (ArrayList) this.itemsByKey.get(this.categories.get(index) + "_" + this.orientation);
        // Type 0 makes LayoutAdapter treat this dialog as a StyleDialog; the listener with action
        // 2 is shared by every cell.
        LayoutAdapter layoutAdapter = new LayoutAdapter(this, this.context, this.currentItems, 0);
        OptionClickListener listener = new OptionClickListener(this, 2);
        layoutAdapter.clickListener = listener;
        // The layout manager and adapter are replaced on every tab change rather than updated in
        // place.
        GridLayoutManager layoutManager = new GridLayoutManager(this.context, 2);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(layoutAdapter);
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setContentView(R.layout.dialog_select_layout);
        this.setCanceledOnTouchOutside(true);

        LoadOptions loadOptions = new LoadOptions();
        loadOptions.placeholder = R.drawable.photo_placeholder;
        loadOptions.errorImage = R.drawable.no_photo;
        loadOptions.fallbackImage = R.drawable.no_photo;
        loadOptions.centerCrop = true;
        loadOptions.fitCenter = true;
        loadOptions.cacheEnabled = true;
        loadOptions.skipCache = true;
        loadOptions.apply();

        GridSpacingDecoration decoration = new GridSpacingDecoration(this.context, 2);
        decoration.apply();

        ImageLoaderBuilder builder = new ImageLoaderBuilder(this.context);
        builder.addDecoration(decoration);
        this.imageLoader = builder.build();

        this.headerLayout = this.findViewById(R.id.header);
        this.tabLayout = this.findViewById(R.id.tabs);
        this.recyclerView = this.findViewById(R.id.gridView);
        View closeButton = this.findViewById(R.id.closeButton);
        OptionClickListener closeListener = new OptionClickListener(this, 0);
        closeButton.setOnClickListener(closeListener);
        TextView titleText = this.findViewById(R.id.textView);
        titleText.setText("레이아웃 변경");
        this.headerLayout.setVisibility(View.VISIBLE);

        // Tab categories are the key prefixes before the first "_"
        String key;
        // Keys basic_width, basic_height and frame_width give the tabs basic and frame; a key with
        // no underscore becomes a category as a whole.
        for (Object entry : this.itemsByKey.entrySet()) {
            key = (String) ((Map.Entry) entry).getKey();
            String[] keyParts = key.split("_");
            if (!this.categories.contains(keyParts[0])) {
                this.categories.add(keyParts[0]);
            }
        }

        // Tabs are rebuilt from scratch, each tagged with its index so the shared tab handler can
        // tell which one was tapped.
        this.tabLayout.removeAllViews();
        for (int i = 0; i < this.categories.size(); ++i) {
            View tabView = this.getLayoutInflater().inflate(R.layout.cell_tab, this.tabLayout, false);
            TextView tabText = tabView.findViewById(R.id.cellText);
            tabText.setText((CharSequence) this.categories.get(i));
            tabView.setTag(i);
            OptionClickListener tabListener = new OptionClickListener(this, 1);
            tabView.setOnClickListener(tabListener);
            this.tabLayout.addView(tabView);
        }

        // Opening the first tab requires at least one category, since index 0 is read from
        // categories.
        this.selectTab(0);
    }
}
