/*
 * A PageProduct of InstagramPage pages with a title, empty by default.
 */
package fenralix.app.instagrambook;

import model.PageProduct;

public class InstagramBook extends PageProduct<InstagramPage> {
    public String title = "";
}
