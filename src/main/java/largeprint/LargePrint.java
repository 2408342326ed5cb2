/*
 * A large print order, holding only the photo list from ImageProduct.
 */
package largeprint;

import model.ImageProduct;

public class LargePrint extends ImageProduct {
}
