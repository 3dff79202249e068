// Stand-in for StandardGSYVideoPlayer of the GSYVideoPlayer library, which no registry serves.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import listener.VideoAllCallback;
import player.VideoPlayerHelper;

/**
 * A video player view (a device): a plain stand-in with a title, a back and a full screen
 * button, that records what it was set up with and whether it plays, is paused or released.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private String url;
    private String title;
    private boolean touchWidget;
    private boolean playing;
    private boolean paused;
    private boolean released;
    private VideoAllCallback videoAllCallback;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleTextView = new TextView(context);
        titleTextView.setVisibility(GONE);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        backButton = new ImageView(context);
        backButton.setVisibility(GONE);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    /**
     * Sets the player up with an address and a title (shown in the title view).
     *
     * @param cacheWithPlay whether to cache while playing (kept by the real player only)
     * @param cachePath     the cache folder, or null
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
        released = false;
        return true;
    }

    /**
     * Starts playing what it was set up with.
     */
    public void startPlayLogic() {
        playing = true;
        paused = false;
        released = false;
        VideoPlayerHelper.setCurrent(this);
    }

    public void onVideoPause() {
        if (playing) {
            playing = false;
            paused = true;
        }
    }

    public void onVideoResume() {
        if (paused) {
            paused = false;
            playing = true;
        }
    }

    /**
     * Stops for good; VideoPlayerHelper.release calls it.
     */
    public void release() {
        playing = false;
        paused = false;
        released = true;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * Whether swipes on the view change progress, volume and brightness.
     */
    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    public boolean isTouchWiget() {
        return touchWidget;
    }

    public void setVideoAllCallBack(VideoAllCallback callback) {
        this.videoAllCallback = callback;
    }

    public VideoAllCallback getVideoAllCallBack() {
        return videoAllCallback;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isReleased() {
        return released;
    }
}
