package app.dialog;

import android.content.Context;

/** The signed-in user, from the "fenralix_photo" preferences. */
public class LocalStore {
    public final String userId;

    public LocalStore(Context context) {
        userId = context.getSharedPreferences("fenralix_photo", Context.MODE_PRIVATE).getString("user_id", "");
    }
}
