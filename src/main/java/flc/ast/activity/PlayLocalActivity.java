/*
 * Plays one local video in a GSY standard player view, using the path in the static videoPath,
 * which the caller must set before the activity starts. initView binds the player, shows its title
 * and back button, and wires the fullscreen and back buttons. It then starts playback and
 * registers this activity as the player's event callback. The lifecycle overrides pass pause and
 * resume on to the player and call VideoPlayerHelper.release on destroy. Every VideoAllCallback
 * method here has an empty body, so player events trigger nothing.
 */
package flc.ast.activity;

import android.view.View;

import bocd.vgf.hfds.R;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.binding.VideoPlayerBaseBinding;

import flc.ast.BaseAc;

import player.VideoPlayerHelper;

import listener.VideoAllCallback;

import orientation.VideoOrientationHelper;

public class PlayLocalActivity extends BaseAc<VideoPlayerBaseBinding> implements VideoAllCallback {
    /**
     * Static, so every instance shares it and it keeps its value after the activity closes; it is
     * read once, in initView.
     */
    public static String videoPath;
    private StandardGSYVideoPlayer videoPlayer;
    private VideoOrientationHelper orientationUtils;
    /**
     * Empty until initView replaces it with the video_play string, which setUp passes as the
     * player's title.
     */
    private String videoPlayTitle = "";

    @Override
    public int onCreate() {
        return R.layout.activity_play_local;
    }

    @Override
    public void initView() {
        //创建播放器
        videoPlayer = mDataBinding.videoPlayer;
        videoPlayTitle = getString(R.string.video_play);
        // The path goes in as it is; nothing checks for a null or empty path before setUp.
        videoPlayer.setUp(videoPath, true, null, videoPlayTitle);
        //显示标题和返回按键
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置旋转
        orientationUtils = new VideoOrientationHelper(this, videoPlayer, null);
        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.toggleFullscreen();
            }
        });
        //是否可以滑动界面改变进度，声音等
        videoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This goes through the overridden onBackPressed, so the callback is removed
                // before the activity finishes.
                onBackPressed();
            }
        });
        videoPlayer.startPlayLogic();
        videoPlayer.setVideoAllCallBack(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBackPressed() {
        // Clearing the callback first means no player event reaches this activity once it starts
        // finishing.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy and with no argument, so nothing about this particular
        // player is passed to it.
        VideoPlayerHelper.release();
    }

    /**
     * Every VideoAllCallback handler from here on has an empty body; to react to an event, fill in
     * the matching method.
     */
    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }
}
