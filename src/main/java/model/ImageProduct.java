package model;

import java.io.Serializable;
import java.util.ArrayList;

import fenralix.app.photoprint.id.PhotoImage;

/** A product printed from a list of photos. */
public class ImageProduct implements Serializable {
    public ArrayList<PhotoImage> images = new ArrayList<>();
}
