/*
 * A transparent photo card design: DicaPage pages plus the inherited product code.
 */
package fenralix.app.transparentphotocard;

import fenralix.app.dicabook.DicaPage;
import model.PageProduct;

public class TransparentPhotoCard extends PageProduct<DicaPage> {
}
