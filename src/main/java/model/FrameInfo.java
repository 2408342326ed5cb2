package model;

import java.io.Serializable;

/** A frame size and name (also a metal frame option). */
public class FrameInfo implements Serializable {
    public String size = "";
    public String name = "";
}
