/*
 * A photo pack order: its photos plus a size id and a name.
 */
package model;

public class PhotoPackItem extends ImageProduct {
    public int sizeId;
    public String name = "";
}
