/*
 * A PageProduct of DicaPage pages, adding no members of its own.
 */
package fenralix.app.longsticker;

import fenralix.app.dicabook.DicaPage;
import model.PageProduct;

public class LongSticker extends PageProduct<DicaPage> {
}
