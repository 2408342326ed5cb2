package model;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

import database.UploadBatch;
import fenralix.app.dicabook.DicaBook;
import fenralix.app.instagrambook.InstagramBook;
import fenralix.app.kidsgom.KidsBook;
import fenralix.app.longsticker.LongSticker;
import fenralix.app.namesticker.NameSticker;
import fenralix.app.newcalendar.CalendarProduct;
import fenralix.app.newphotobook.PhotoBook;
import fenralix.app.output.OutputProduct;
import fenralix.app.photocard.PhotoCard;
import fenralix.app.sticker.StickerProduct;
import fenralix.app.transparentphotocard.TransparentPhotoCard;

/** One cart entry; for a photo print it is the print job that travels in Intents as PRINT_INFO. */
public class PrintInfo implements Serializable {
    public ArrayList<PrintItem> items = new ArrayList<>();
    // Job-level values set from the option 2 screen
    public int quantity;
    public int paper;
    public int border;
    public int finish;
    public int spec;
    /** The face-cut consent dialog has been answered for this job. */
    public boolean faceCheckShown;
    // Cart entry
    public String name;
    public int idx;
    public int jobAction;
    public int frameStyle;
    public int price;
    // A frame order's size and name; a phone case order's model and brand.
    public FrameInfo frameInfo;
    public CaseModel caseModel;
    public CaseBrand caseBrand;

    public FrameInfo getFrameInfo() {
        return frameInfo;
    }

    public CaseModel getCaseModel(Context context) {
        return caseModel;
    }

    public CaseBrand getCaseBrand(Context context) {
        return caseBrand;
    }

    // The stored design of a page product in the cart

    public PhotoBook getPhotoBook(UploadBatch batch) {
        return (PhotoBook) batch.load(idx);
    }

    public StickerProduct getSticker(UploadBatch batch) {
        return (StickerProduct) batch.load(idx);
    }

    public LongSticker getLongSticker(UploadBatch batch) {
        return (LongSticker) batch.load(idx);
    }

    public NameSticker getNameSticker(UploadBatch batch) {
        return (NameSticker) batch.load(idx);
    }

    public KidsBook getKidsBook(UploadBatch batch) {
        return (KidsBook) batch.load(idx);
    }

    public InstagramBook getInstagramBook(UploadBatch batch) {
        return (InstagramBook) batch.load(idx);
    }

    public DicaBook getDicaBook(UploadBatch batch) {
        return (DicaBook) batch.load(idx);
    }

    public TransparentPhotoCard getTransparentPhotoCard(UploadBatch batch) {
        return (TransparentPhotoCard) batch.load(idx);
    }

    public PhotoCard getPhotoCard(UploadBatch batch) {
        return (PhotoCard) batch.load(idx);
    }

    public OutputProduct getOutput(UploadBatch batch) {
        return (OutputProduct) batch.load(idx);
    }

    public CalendarProduct getCalendar(UploadBatch batch) {
        return (CalendarProduct) batch.load(idx);
    }
}
