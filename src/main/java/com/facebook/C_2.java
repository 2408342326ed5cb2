package com.facebook;

import android.content.Context;

import fenralix.app.R;
import model.PhotoPackSize;

/**
 * The photo pack size catalogue: the string-array photo_pack_sizes, each entry
 * "sizeId^sizeName^resolution^layoutCode^pages". P() opens it, G(sizeId) looks a size up, v() closes it.
 */
public class C_2 {
    public final Context context;
    public final int table;
    public String[] entries;

    public C_2(Context context, int table) {
        this.context = context;
        this.table = table;
    }

    public void P() {
        entries = context.getResources().getStringArray(R.array.photo_pack_sizes);
    }

    public PhotoPackSize G(int sizeId) {
        PhotoPackSize size = new PhotoPackSize();
        for (String entry : entries) {
            String[] parts = entry.split("\\^");
            if (Integer.parseInt(parts[0]) == sizeId) {
                size.sizeName = parts[1];
                size.resolution = parts[2];
                size.layoutCode = parts[3];
                size.options = Integer.parseInt(parts[4]);
            }
        }
        return size;
    }

    public void v() {
        entries = null;
    }
}
