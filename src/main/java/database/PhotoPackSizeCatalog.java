package database;

import android.content.Context;

import fenralix.app.R;
import model.PhotoPackSize;

/**
 * The photo pack size catalogue: the string-array photo_pack_sizes, each entry
 * "sizeId^sizeName^resolution^layoutCode^pages". open() reads it, getSize(sizeId) looks a size up,
 * close() lets it go.
 */
public class PhotoPackSizeCatalog {
    public final Context context;
    public final int table;
    public String[] entries;

    public PhotoPackSizeCatalog(Context context, int table) {
        this.context = context;
        this.table = table;
    }

    public void open() {
        entries = context.getResources().getStringArray(R.array.photo_pack_sizes);
    }

    public PhotoPackSize getSize(int sizeId) {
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

    public void close() {
        entries = null;
    }
}
