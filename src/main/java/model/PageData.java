package model;

import java.io.Serializable;
import java.util.ArrayList;

import fenralix.app.photoprint.id.PhotoImage;

/** A designed page; complete while every photo placed on it is still on the device. */
public class PageData implements Serializable {
    public ArrayList<PhotoImage> images = new ArrayList<>();

    public boolean isComplete() {
        for (PhotoImage image : images) {
            if (!image.isAvailable())
                return false;
        }
        return true;
    }
}
