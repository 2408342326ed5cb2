/*
 * An ImageProduct with a size string that is empty by default.
 */
package fenralix.app.canvas;

import model.ImageProduct;

public class CanvasFrame extends ImageProduct {
    public String size = "";
}
