/*
 * A photo print's paper size name, empty until one is set.
 */
package model;

import java.io.Serializable;

public class PaperSize implements Serializable {
    public String name = "";

    public String getName() {
        return name;
    }
}
