// Stand-in for Google Mobile Vision's FaceDetector (play-services-vision is not served).
// It looks at the pixels: skin-tone pixels are grouped into connected regions, and a region that is
// large, face-shaped (upright, filling most of its box) is reported as a face. Safe for several threads.
package face;

import android.graphics.Bitmap;
import android.util.SparseArray;

import frame.Frame;

public class FaceDetector {
    public SparseArray<FaceResult> detect(Frame frame) {
        Bitmap bitmap = frame.bitmap;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        boolean[] skin = new boolean[w * h];
        for (int i = 0; i < pixels.length; i++) {
            skin[i] = isSkin(pixels[i]);
        }
        SparseArray<FaceResult> faces = new SparseArray<>();
        int[] queue = new int[w * h];
        int minArea = Math.max(16, w * h / 400);
        for (int start = 0; start < skin.length; start++) {
            if (!skin[start]) continue;
            // Flood-fill one region, tracking its area and bounding box
            int head = 0, tail = 0, area = 0;
            int left = w, top = h, right = -1, bottom = -1;
            skin[start] = false;
            queue[tail++] = start;
            while (head < tail) {
                int p = queue[head++];
                int x = p % w, y = p / w;
                area++;
                left = Math.min(left, x);
                right = Math.max(right, x);
                top = Math.min(top, y);
                bottom = Math.max(bottom, y);
                if (x > 0 && skin[p - 1]) { skin[p - 1] = false; queue[tail++] = p - 1; }
                if (x < w - 1 && skin[p + 1]) { skin[p + 1] = false; queue[tail++] = p + 1; }
                if (y > 0 && skin[p - w]) { skin[p - w] = false; queue[tail++] = p - w; }
                if (y < h - 1 && skin[p + w]) { skin[p + w] = false; queue[tail++] = p + w; }
            }
            int bw = right - left + 1, bh = bottom - top + 1;
            float aspect = (float) bh / bw;
            // An oval fills about 78% of its box; faces are about as tall as wide, or taller
            if (area >= minArea && area >= 0.55f * bw * bh && aspect >= 0.8f && aspect <= 2.0f) {
                faces.append(faces.size(), new FaceResult(left, top, bw, bh));
            }
        }
        return faces;
    }

    // A common RGB skin rule (uniform daylight)
    static boolean isSkin(int argb) {
        int r = (argb >> 16) & 0xFF, g = (argb >> 8) & 0xFF, b = argb & 0xFF;
        int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20 && max - min > 15 && r - g > 15 && r > b;
    }
}
