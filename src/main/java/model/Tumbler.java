/*
 * A tumbler order, holding only the photo list from ImageProduct.
 */
package model;

public class Tumbler extends ImageProduct {
}
