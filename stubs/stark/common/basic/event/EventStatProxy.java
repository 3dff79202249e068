// Stand-in for the ad/statistics service of the stark base framework (stark.common.basic), which no registry serves.
package stark.common.basic.event;

import android.app.Activity;

import stark.common.basic.view.container.StkEvent5Container;

/**
 * The ad/statistics service; here every call does nothing.
 */
public class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    /**
     * Would fill the container with the service's content; does nothing.
     */
    public void statEvent5(Activity activity, StkEvent5Container container) {
    }
}
