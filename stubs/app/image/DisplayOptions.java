package app.image;

import imageload.DisplayConfigBuilder;

/**
 * Stand-in: imageload.DisplayConfig under the name ProductDialog uses.
 */
public class DisplayOptions extends imageload.DisplayConfig {
    public DisplayOptions(DisplayConfigBuilder builder) {
        super(builder);
    }
}
