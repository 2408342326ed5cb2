// Stand-in for Google Mobile Vision's Face (play-services-vision is not served): one face box in bitmap pixels.
package face;

import android.graphics.PointF;

public class FaceResult {
    private final PointF topLeft;
    public final float width;
    public final float height;

    public FaceResult(float x, float y, float width, float height) {
        this.topLeft = new PointF(x, y);
        this.width = width;
        this.height = height;
    }

    public PointF position() {
        return topLeft;
    }
}
