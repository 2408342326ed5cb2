/*
 * A mini banner order, holding only the photo list from ImageProduct.
 */
package model;

public class MiniBanner extends ImageProduct {
}
