package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import bocd.vgf.hfds.R;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.activity.PlayLinkActivity;
import flc.ast.activity.PlayLocalActivity;
import flc.ast.activity.SelVideoActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * J14, J15, J16: the play tab's local player, link player and camera.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayAndCameraTest {

    private static ActivityController<PlayLocalActivity> player(android.app.Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PlayLocalActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PlayLocalActivity> controller = Robolectric.buildActivity(PlayLocalActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void pickedLocalVideoPlaysPausesResumesAndIsReleased() {
        File video = new File("/sdcard/Movies/clip.mp4");
        TestSupport.deviceMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video);
        HomeActivity home = MainScreenTest.launch();
        MainScreenTest.tap(home, R.id.llPlay);
        MainScreenTest.tap(home, R.id.ivPlayLocal);
        SelVideoActivity picker = TestSupport.next(home, SelVideoActivity.class);
        TestSupport.tapRow(picker.findViewById(R.id.rvSelList), 0);

        ActivityController<PlayLocalActivity> controller = player(picker);
        PlayLocalActivity activity = controller.get();
        StandardGSYVideoPlayer view = activity.findViewById(R.id.gsy_vv);
        assertEquals(video.getPath(), view.getUrl());
        assertEquals(activity.getString(R.string.video_play), view.getTitle());
        assertTrue(view.isPlaying());
        assertSame(activity, view.getVideoAllCallBack());

        controller.pause();
        assertTrue(view.isPaused());
        controller.resume();
        assertTrue(view.isPlaying());

        view.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        view.getBackButton().performClick();
        assertNull(view.getVideoAllCallBack());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(view.isReleased());
    }

    @Test
    public void typedLinkOpensThePlayerAndEmptyLinkToasts() {
        HomeActivity home = MainScreenTest.launch();
        MainScreenTest.tap(home, R.id.llPlay);
        MainScreenTest.tap(home, R.id.ivPlayLink);
        PlayLinkActivity activity = TestSupport.next(home, PlayLinkActivity.class);

        activity.findViewById(R.id.tvPlayLink).performClick();
        assertEquals(activity.getString(R.string.please_input_play_uri), TestSupport.toast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        String link = "http://127.0.0.1/live.m3u8";
        ((EditText) activity.findViewById(R.id.etVideoLink)).setText(link);
        activity.findViewById(R.id.tvPlayLink).performClick();
        StandardGSYVideoPlayer view = player(activity).get().findViewById(R.id.gsy_vv);
        assertEquals(link, view.getUrl());
        assertTrue(view.isPlaying());
    }
}
