/*
 * A PageTemplate subtype adding nothing; DicaBook keeps its templates as these.
 */
package fenralix.app.dicabook;

import fenralix.app.newphotobook.PageTemplate;

public class DicaTemplate extends PageTemplate {
}
