package fenralix.app.newphotobook;

import java.io.Serializable;

/** Background and layout files of a page, inside the DateOptions folders of the product. */
public class PageTemplate implements Serializable {
    public String background;
    public String layout;
}
