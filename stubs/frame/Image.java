// Stand-in for Google Mobile Vision's frame metadata (play-services-vision is not served): the frame's size.
package frame;

public class Image {
    public int width;
    public int height;
}
