/*
 * A page product of PageData pages that also keeps page templates.
 */
package fenralix.app.newphotobook;

import java.util.ArrayList;

import model.PageData;
import model.PageProduct;

public class PhotoBook extends PageProduct<PageData> {
    public ArrayList<PageTemplate> templates = new ArrayList<>();
}
