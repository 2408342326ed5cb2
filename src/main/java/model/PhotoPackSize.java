package model;

/** A photo pack size from the catalogue (database.PhotoPackSizeCatalog); options is its page count. */
public class PhotoPackSize {
    public String sizeName;
    public String resolution;
    public String layoutCode;
    public int options;
}
