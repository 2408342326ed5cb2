/*
 * An ImageProduct subtype that adds nothing to what it inherits.
 */
package aluminumframe;

import model.ImageProduct;

public class AluminumFrame extends ImageProduct {
}
