// Stand-in for Google Mobile Vision's FaceDetector.Builder (play-services-vision is not served).
package face;

import android.content.Context;

public class FaceDetectorBuilder {
    public boolean trackingEnabled;

    public FaceDetectorBuilder(Context context) {
    }

    // Landmarks and classification are not detected by the stand-in.
    public FaceDetectorBuilder setLandmarkMode(int mode) {
        return this;
    }

    public FaceDetectorBuilder setClassificationMode(int mode) {
        return this;
    }

    public FaceDetector build() {
        return new FaceDetector();
    }
}
