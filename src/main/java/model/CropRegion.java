package model;

import java.io.Serializable;

/** One face region on a photo, in the print's pixel coordinates. */
public class CropRegion implements Serializable {
    public float x;
    public float y;
    public float width;
    public float height;

    public CropRegion(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
