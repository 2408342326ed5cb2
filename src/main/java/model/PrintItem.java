package model;

import java.io.Serializable;
import java.util.ArrayList;

/** One photo of a print job. */
public class PrintItem implements Serializable {
    public String path;
    /** Photo size in pixels. */
    public int width;
    public int height;
    public String takenDate;
    public int count = 1;
    public int sizeIndex;
    /** Proportions of the print size at sizeIndex. */
    public int ratioWidth;
    public int ratioHeight;
    /** Print crop box in photo pixels. */
    public float cropLeft;
    public float cropTop;
    public float cropRight;
    public float cropBottom;
    /** Face regions found by the face check. */
    public ArrayList<CropRegion> regions = new ArrayList<>();
    /** Faces have been detected on this photo. */
    public boolean done;
    /** 2 leaves the photo out of the face check. */
    public int type;
    /** The crop was checked or its face cut accepted; cleared when the crop or size changes. */
    public boolean faceIgnored;
    /** 1 prints the taken date. */
    public int showDate;
    /** 1 인화지맞춤, 2 이미지맞춤. */
    public int printType = 1;
    /** 1 밝게보정. */
    public int enhance;
    public int border;
    public int paper;
    public int finish;
    public int printer;
    public String place;
}
