/*
 * A PageData subtype with no members, used as InstagramBook's page type.
 */
package fenralix.app.instagrambook;

import model.PageData;

public class InstagramPage extends PageData {
}
