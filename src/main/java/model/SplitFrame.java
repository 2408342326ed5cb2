package model;

import java.io.Serializable;

/** The frame of a split print; code and color are empty when none is chosen. */
public class SplitFrame implements Serializable {
    public String code = "";
    public String color = "";
    public String name = "";
    public int price;

    public String getCode() {
        return code;
    }

    public String getColor() {
        return color;
    }
}
