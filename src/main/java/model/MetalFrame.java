/*
 * A metal frame order: its photos plus the chosen frame size and name.
 */
package model;

public class MetalFrame extends ImageProduct {
    public FrameInfo option = new FrameInfo();
}
