/*
 * Looks up frame and mat prices by joining four parts into one entry key. The shared map is filled
 * from the resource on the first lookup and reused after that.
 */
package shop;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import fenralix.app.R;

/**
 * Frame and mat prices, read from the string-array frame_prices. Each entry is
 * "product_frameType_dimension_category original sale", e.g. "A4_frame_width_basic 15000 12000".
 */
public final class PriceRepository {
    /**
     * Maps a key to {original, sale}; being static, the loaded prices last for the whole process.
     */
    public static final Map<String, int[]> priceMap = new HashMap<>();

    private PriceRepository() {
    }

    private static int[] find(Context context, String productName, String frameType, String dimension, String category) {
        if (priceMap.isEmpty()) {
            for (String entry : context.getResources().getStringArray(R.array.frame_prices)) {
                String[] parts = entry.split(" ");
                // Each entry needs three space-separated parts, the last two whole numbers, or the
                // load throws.
                priceMap.put(parts[0], new int[] {Integer.parseInt(parts[1]), Integer.parseInt(parts[2])});
            }
        }
        int[] prices = priceMap.get(productName + "_" + frameType + "_" + dimension + "_" + category);
        // An unknown key gives {0, 0}, so both getters return 0 instead of throwing.
        return prices == null ? new int[2] : prices;
    }

    public static int getPrice(Context context, String productName, String frameType, String dimension, String category) {
        return find(context, productName, frameType, dimension, category)[1];
    }

    public static int getOriginalPrice(Context context, String productName, String frameType, String dimension, String category) {
        return find(context, productName, frameType, dimension, category)[0];
    }
}
