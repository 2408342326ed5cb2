/*
 * A PageData subtype with no members, held in NameSticker's item list.
 */
package fenralix.app.namesticker;

import model.PageData;

public class NameStickerItem extends PageData {
}
