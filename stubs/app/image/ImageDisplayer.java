package app.image;

/**
 * Stand-in: the same renamed image loader as imageload.ImageDisplayer, under the name ProductDialog
 * uses. display(url, view, DisplayOptions) is the inherited one.
 */
public class ImageDisplayer extends imageload.ImageDisplayer {
}
