/*
 * Reads cart products back from the CART_INFO table. load selects one row's data blob by idx and
 * deserialises it with Java serialisation. Each typed getter casts that object to one product
 * class. The connection opens in the constructor, load reopens it if close has cleared it, and
 * close releases the helper.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import aluminumframe.AluminumFrame;
import fenralix.app.canvas.CanvasFrame;
import fenralix.app.fourcut.FourCut;
import fenralix.app.newphotoframe.PhotoFrame;
import largeprint.LargePrint;
import mask.Mask;
import model.CaseImage;
import model.FrameImage;
import model.MetalFrame;
import model.MiniBanner;
import model.MugCup;
import model.PhotoButton;
import model.PhotoPackItem;
import model.PhotoPrint;
import model.Tumbler;
import woodframe.WoodFrame;

/** Reads the designs of the cart's products (CART_INFO.data) for one upload run. */
public class UploadBatch {
    public final PhotoDatabaseHelper helper;
    public SQLiteDatabase db;

    public UploadBatch(Context context) {
        // Name and version choose the database file. A version above the stored one makes the
        // helper drop and recreate CART_INFO, which empties the cart.
        helper = new PhotoDatabaseHelper(context, "PUBLOGPHOTO", null, 19, 1);
        db = helper.getReadableDatabase();
    }

    /** The stored design of cart row idx; null when the row or its design is gone. */
    public Object load(int idx) {
        // Lets load work after close, which nulls db.
        if (db == null)
            db = helper.getReadableDatabase();
        // idx is passed as a bound argument, not spliced into the SQL text.
        try (Cursor cursor = db.rawQuery("SELECT data FROM CART_INFO WHERE idx = ?", new String[]{String.valueOf(idx)})) {
            // A missing row or a NULL data column gives null rather than an exception.
            if (!cursor.moveToFirst() || cursor.isNull(0))
                return null;
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(cursor.getBlob(0)))) {
                return in.readObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException("cart row " + idx, e);
        }
    }

    public MugCup getMugCup(Context context, int idx) {
        // The getters cast without checking. A row that holds another product type throws
        // ClassCastException, and a null from load stays null.
        return (MugCup) load(idx);
    }

    public Tumbler getTumbler(Context context, int idx) {
        return (Tumbler) load(idx);
    }

    public PhotoButton getPhotoButton(Context context, int idx) {
        return (PhotoButton) load(idx);
    }

    public MiniBanner getMiniBanner(int idx) {
        return (MiniBanner) load(idx);
    }

    public FourCut getFourCut(Context context, int idx) {
        return (FourCut) load(idx);
    }

    public MetalFrame getMetalFrame(int idx) {
        return (MetalFrame) load(idx);
    }

    public FrameImage getFrameImage(int idx) {
        return (FrameImage) load(idx);
    }

    public PhotoFrame getPhotoFrame(int idx) {
        return (PhotoFrame) load(idx);
    }

    public CanvasFrame getCanvasFrame(int idx) {
        return (CanvasFrame) load(idx);
    }

    public ArrayList<CaseImage> getCaseImages(int idx) {
        // The cast does not check element types. An element of the wrong type fails only when it
        // is used.
        return (ArrayList<CaseImage>) load(idx);
    }

    public AluminumFrame getAluminumFrame(int idx) {
        return (AluminumFrame) load(idx);
    }

    public LargePrint getLargePrint(int idx) {
        return (LargePrint) load(idx);
    }

    public WoodFrame getWoodFrame(int idx) {
        return (WoodFrame) load(idx);
    }

    public Mask getMask(int idx) {
        return (Mask) load(idx);
    }

    public PhotoPrint getPhotoPrint(int idx) {
        return (PhotoPrint) load(idx);
    }

    public PhotoPackItem getPhotoPack(int idx) {
        return (PhotoPackItem) load(idx);
    }

    /** May be called more than once. */
    public void close() {
        // db is cleared so the next load reopens through the helper.
        helper.close();
        db = null;
    }
}
