/*
 * An empty subclass of ImageProduct that adds no fields or behaviour of its own.
 */
package woodframe;

import model.ImageProduct;

public class WoodFrame extends ImageProduct {
}
