package model;

/** ID (0), wallet (1), polaroid (2), square (3) or split (4) prints; subType is the size. */
public class PhotoPrint extends ImageProduct {
    public int type;
    public int subType;
    public PaperSize paperSize = new PaperSize();
    public SplitFrame splitFrame = new SplitFrame();
}
