/*
 * A serialisable holder of NameStickerItem entries; the list starts empty.
 */
package fenralix.app.namesticker;

import java.io.Serializable;
import java.util.ArrayList;

public class NameSticker implements Serializable {
    public ArrayList<NameStickerItem> items = new ArrayList<>();
}
