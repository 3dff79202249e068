// Stand-in for the player manager of the GSYVideoPlayer library, which no registry serves.
package player;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

/**
 * Knows the player that started last, so that it can be released.
 */
public class VideoPlayerHelper {
    private static WeakReference<StandardGSYVideoPlayer> sCurrent = new WeakReference<>(null);

    public static void setCurrent(StandardGSYVideoPlayer player) {
        sCurrent = new WeakReference<>(player);
    }

    /**
     * Releases the player that started last, if any.
     */
    public static void release() {
        StandardGSYVideoPlayer player = sCurrent.get();
        if (player != null) {
            player.release();
        }
        sCurrent = new WeakReference<>(null);
    }
}
