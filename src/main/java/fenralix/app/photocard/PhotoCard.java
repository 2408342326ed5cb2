/*
 * A page product of DicaPage pages, with no members of its own.
 */
package fenralix.app.photocard;

import fenralix.app.dicabook.DicaPage;
import model.PageProduct;

public class PhotoCard extends PageProduct<DicaPage> {
}
