/*
 * A mug order, holding only the photo list from ImageProduct.
 */
package model;

public class MugCup extends ImageProduct {
}
