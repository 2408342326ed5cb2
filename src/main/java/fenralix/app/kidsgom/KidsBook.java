/*
 * A PageProduct whose pages are plain PageData, adding no members.
 */
package fenralix.app.kidsgom;

import model.PageData;
import model.PageProduct;

public class KidsBook extends PageProduct<PageData> {
}
