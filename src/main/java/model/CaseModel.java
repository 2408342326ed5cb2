/*
 * A phone case model name, serializable so it travels inside PrintInfo.
 */
package model;

import java.io.Serializable;

public class CaseModel implements Serializable {
    public String name = "";
}
