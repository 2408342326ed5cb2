package model;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import database.PhotoDatabaseHelper;

/** The orders to upload; each is stored as its CART_INFO row. */
public class Cart {
    public List<PrintInfo> items = new ArrayList<>();

    /** Stores item with its design (for a print job the job itself) in the cart database and sets item.idx. */
    public void add(Context context, PrintInfo item, Serializable design) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(design);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        ContentValues values = new ContentValues();
        values.put("name", item.name);
        values.put("job_action", item.jobAction);
        values.put("status", 0);
        values.put("data", bytes.toByteArray());
        PhotoDatabaseHelper helper = new PhotoDatabaseHelper(context, "PUBLOGPHOTO", null, 19, 1);
        SQLiteDatabase db = helper.getWritableDatabase();
        item.idx = (int) db.insert("CART_INFO", null, values);
        helper.close();
        items.add(item);
    }

    /** Sets the status of every row of this cart. */
    public void setStatus(Context context, int status) {
        PhotoDatabaseHelper helper = new PhotoDatabaseHelper(context, "PUBLOGPHOTO", null, 19, 1);
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("status", status);
        for (PrintInfo item : items) {
            db.update("CART_INFO", values, "idx = ?", new String[]{String.valueOf(item.idx)});
        }
        helper.close();
    }
}
