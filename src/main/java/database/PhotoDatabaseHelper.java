package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app database. CART_INFO holds the cart: one row a product, its design serialised in data;
 * status 0 in the cart, 1 uploading, 2 uploaded.
 */
public class PhotoDatabaseHelper extends SQLiteOpenHelper {
    public final int mode;

    public PhotoDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int mode) {
        super(context, name, factory, version);
        this.mode = mode;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE CART_INFO (idx INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, job_action INTEGER,"
                + " status INTEGER, data BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS CART_INFO");
        onCreate(db);
    }
}
