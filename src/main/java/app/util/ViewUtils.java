/*
 * Static null and emptiness checks. isEmpty treats null and a zero-length string alike.
 */
package app.util;

import android.view.View;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNullView(View view) {
        return view == null;
    }
}
