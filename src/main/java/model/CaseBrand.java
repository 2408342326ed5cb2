/*
 * A phone case brand name, serializable so it travels inside PrintInfo.
 */
package model;

import java.io.Serializable;

public class CaseBrand implements Serializable {
    public String name = "";
}
