/*
 * An image product with product code and size, both initially empty.
 */
package fenralix.app.newphotoframe;

import model.ImageProduct;

public class PhotoFrame extends ImageProduct {
    public String productCode = "";
    public String size = "";
}
