package model;

/** A photo pack size from the catalogue (com.facebook.C_2); options is its page count. */
public class PhotoPackSize {
    public String sizeName;
    public String resolution;
    public String layoutCode;
    public int options;
}
