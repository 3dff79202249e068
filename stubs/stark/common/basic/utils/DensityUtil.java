// Stand-in for DensityUtil of the stark base framework (stark.common.basic), which no registry serves.
package stark.common.basic.utils;

import android.content.Context;

/**
 * Screen sizes in pixels.
 */
public class DensityUtil {
    public static int getWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
