/*
 * A PageData subtype with no members; DicaBook and LongSticker hold these pages.
 */
package fenralix.app.dicabook;

import model.PageData;

public class DicaPage extends PageData {
}
