/*
 * A sticker design stored as DicaPage pages with its product code.
 */
package fenralix.app.sticker;

import fenralix.app.dicabook.DicaPage;
import model.PageProduct;

public class StickerProduct extends PageProduct<DicaPage> {
}
