/*
 * A photo button order, holding only the photo list from ImageProduct.
 */
package model;

public class PhotoButton extends ImageProduct {
}
