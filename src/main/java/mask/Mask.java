/*
 * A mask order, holding only the photo list from ImageProduct.
 */
package mask;

import model.ImageProduct;

public class Mask extends ImageProduct {
}
