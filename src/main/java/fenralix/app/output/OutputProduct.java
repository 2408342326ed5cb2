/*
 * A page product whose pages are DicaPage objects, adding nothing else.
 */
package fenralix.app.output;

import fenralix.app.dicabook.DicaPage;
import model.PageProduct;

public class OutputProduct extends PageProduct<DicaPage> {
}
