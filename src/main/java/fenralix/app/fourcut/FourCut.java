/*
 * An ImageProduct subtype adding no fields of its own.
 */
package fenralix.app.fourcut;

import model.ImageProduct;

public class FourCut extends ImageProduct {
}
