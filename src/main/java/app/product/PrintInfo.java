package app.product;

/**
 * Print job of the canvas and long sticker screens.
 */
public final class PrintInfo {
}
