// Stand-in for Google Mobile Vision's Frame (play-services-vision is not served): a bitmap handed to face.FaceDetector.
package frame;

import android.graphics.Bitmap;

public class Frame {
    public Bitmap bitmap;
    public final Image image = new Image();
}
