// Stand-in for TimeUtil of the stark base framework (stark.common.basic), which no registry serves.
package stark.common.basic.utils;

import java.util.Locale;

/**
 * Time formatting.
 */
public class TimeUtil {
    /**
     * Milliseconds as "mm:ss", e.g. 75000 gives "01:15"; minutes are not wrapped at an hour.
     */
    public static String getMmss(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
