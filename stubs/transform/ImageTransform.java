package transform;

/**
 * Stand-in for an image-loading library's image transform. No caller sets one or calls a member.
 */
public class ImageTransform {
}
