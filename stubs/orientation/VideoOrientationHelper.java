// Stand-in for the orientation helper of the GSYVideoPlayer library, which no registry serves.
package orientation;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Switches a player's screen between portrait and full screen landscape.
 */
public class VideoOrientationHelper {
    private final Activity activity;
    private boolean fullscreen;

    /**
     * @param option orientation options of the real helper; unused, may be null
     */
    public VideoOrientationHelper(Activity activity, StandardGSYVideoPlayer player, Object option) {
        this.activity = activity;
    }

    /**
     * Turns the screen to landscape, or back to portrait.
     */
    public void toggleFullscreen() {
        fullscreen = !fullscreen;
        activity.setRequestedOrientation(fullscreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public boolean isFullscreen() {
        return fullscreen;
    }
}
