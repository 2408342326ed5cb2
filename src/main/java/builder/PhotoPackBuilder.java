package builder;

import android.content.Context;

import fenralix.app.photopack.PhotoPack;

/** Lays out a photo pack: one page per option of its size. */
public class PhotoPackBuilder {
    public final String name;
    public final int kind;

    public PhotoPackBuilder(Context context, String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    public PhotoPack build(Context context, String sizeKey, int pageCount) {
        PhotoPack pack = new PhotoPack();
        for (int page = 1; page <= pageCount; page++) {
            pack.pages.add(name + "^" + sizeKey + "^" + page);
        }
        return pack;
    }
}
