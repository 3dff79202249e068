/*
 * Checks the three ways to play video reached from the play tab, under Robolectric: a local video
 * chosen in the video picker, a typed link, and the camera. Both players are opened by the player
 * helper, which takes the intent the previous screen started and builds PlayLocalActivity from it,
 * so the launching click must come first. The camera tests register two shadow cameras with
 * recording profiles before opening the screen. Because nothing is really recorded, the granted
 * test reads the screen's listener out of CameraView by reflection and calls its callbacks by
 * hand, including with a VideoResult built through non-public constructors.
 */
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
import flc.ast.activity.VideoTakeActivity;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

/**
 * The play tab's local player, link player and camera.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayAndCameraTest {

    /**
     * Takes the next intent started by the given activity and checks that it targets the local
     * player. It then runs the player through setup with that intent and idles the looper, so work
     * posted during setup has run.
     */
    private static ActivityController<PlayLocalActivity> player(android.app.Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PlayLocalActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PlayLocalActivity> controller = Robolectric.buildActivity(PlayLocalActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void pickedLocalVideoPlaysPausesResumesAndIsReleased() {
        // The file is never created; it is only registered as device media, and the player must
        // receive its path as its URL.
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
        // The activity registers itself as the player's callback, and the back button clears that
        // callback again.
        assertSame(activity, view.getVideoAllCallBack());

        // Pausing and resuming the activity pauses and resumes playback.
        controller.pause();
        assertTrue(view.isPaused());
        controller.resume();
        assertTrue(view.isPlaying());

        view.getFullscreenButton().performClick();
        // Fullscreen requests landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        view.getBackButton().performClick();
        assertNull(view.getVideoAllCallBack());
        assertTrue(activity.isFinishing());
        // Once the lifecycle reaches destroy, the player is released.
        controller.pause().stop().destroy();
        assertTrue(view.isReleased());
    }

    @Test
    public void typedLinkOpensThePlayerAndEmptyLinkToasts() {
        HomeActivity home = MainScreenTest.launch();
        MainScreenTest.tap(home, R.id.llPlay);
        MainScreenTest.tap(home, R.id.ivPlayLink);
        PlayLinkActivity activity = TestSupport.next(home, PlayLinkActivity.class);

        // An empty link field only shows a toast and starts nothing.
        activity.findViewById(R.id.tvPlayLink).performClick();
        assertEquals(activity.getString(R.string.please_input_play_uri), TestSupport.toast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The link goes to the same local player activity, which must receive it unchanged as its
        // URL.
        String link = "http://127.0.0.1/live.m3u8";
        ((EditText) activity.findViewById(R.id.etVideoLink)).setText(link);
        activity.findViewById(R.id.tvPlayLink).performClick();
        StandardGSYVideoPlayer view = player(activity).get().findViewById(R.id.gsy_vv);
        assertEquals(link, view.getUrl());
        assertTrue(view.isPlaying());
    }

    private static VideoTakeActivity camera() {
        HomeActivity home = MainScreenTest.launch();
        MainScreenTest.tap(home, R.id.llPlay);
        MainScreenTest.tap(home, R.id.ivTakeVideo);
        return TestSupport.next(home, VideoTakeActivity.class);
    }

    @SuppressWarnings("unchecked")
    private static List<CameraListener> listeners(CameraView view) throws Exception {
        // mListeners is CameraView's private listener list; the helper returns a copy, so later
        // changes to the view do not alter what the test checks.
        Field field = CameraView.class.getDeclaredField("mListeners");
        field.setAccessible(true);
        return new ArrayList<>((List<CameraListener>) field.get(view));
    }

    /** The device's cameras, back (0) and front (1), with a recording profile each. */
    private static void cameras() {
        // Camera 0 faces back and camera 1 faces front; each gets a low-quality 64x48 MPEG-4 H.264
        // profile with AAC audio.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            ShadowCamera.addCameraInfo(id, info);
            ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_LOW,
                    ShadowCamcorderProfile.createProfile(1, CamcorderProfile.QUALITY_LOW, MediaRecorder.OutputFormat.MPEG_4,
                            MediaRecorder.VideoEncoder.H264, 100000, 10, 64, 48, MediaRecorder.AudioEncoder.AAC, 32000, 8000, 1));
        }
    }

    private static int icon(ImageView view) {
        // Returns the resource id the image's drawable was created from, so icon swaps can be
        // compared with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by the given milliseconds, running any timers that fall
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The shadow camera opens but has no preview surface to record into, so the recording events
     * and the taken video (made with ffmpeg) are driven through the listener that the screen set.
     */
    @Test
    public void grantedCameraRecordsSwitchesLookAndFacingAndSavesTheVideo() throws Exception {
        // Both permissions are granted up front, so the screen opens the camera instead of asking
        // for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        cameras();
        VideoTakeActivity activity = camera();
        CameraView view = activity.findViewById(R.id.cameraView);
        // The camera opens later, so the test waits for it.
        TestSupport.waitFor(view::isOpened);
        assertEquals(Mode.VIDEO, view.getMode());
        List<CameraListener> listeners = listeners(view);
        // Exactly one listener, the screen's own, is registered.
        assertEquals(1, listeners.size());
        CameraListener listener = listeners.get(0);
        TextView time = activity.findViewById(R.id.tvVideoTakeTime);
        ImageView start = activity.findViewById(R.id.ivVideoTakeStart);

        // The click asks the opened camera to take a video; with no surface it never starts.
        start.performClick();
        // Calling the start callback by hand swaps the icon and starts the timer.
        listener.onVideoRecordingStart();
        assertEquals(R.drawable.an_lx2, icon(start));
        // Before the first tick the label reads 00:00:00; ticks then show only minutes and
        // seconds, so after 1000 ms it reads 00:01.
        assertEquals("00:00:00", time.getText().toString());
        idle(1000);
        assertEquals("00:01", time.getText().toString());
        idle(1000);
        assertEquals("00:02", time.getText().toString());
        // Ending the recording restores the start icon, and the label returns to 00:00:00 and
        // stays there.
        listener.onVideoRecordingEnd();
        assertEquals(R.drawable.an_lx1, icon(start));
        idle(2000);
        assertEquals("00:00:00", time.getText().toString());

        assertEquals(Facing.BACK, view.getFacing());
        // The reversal button toggles between back and front facing.
        activity.findViewById(R.id.ivVideoTakeReversal).performClick();
        assertEquals(Facing.FRONT, view.getFacing());
        activity.findViewById(R.id.ivVideoTakeReversal).performClick();
        assertEquals(Facing.BACK, view.getFacing());

        File taken = TestSupport.video("VID_taken.mp4", 1, 64, 48, false);
        // VideoResult and its Stub have non-public constructors, so reflection builds a result
        // whose file is the clip made by ffmpeg.
        Constructor<VideoResult.Stub> stubs = VideoResult.Stub.class.getDeclaredConstructor();
        stubs.setAccessible(true);
        VideoResult.Stub stub = stubs.newInstance();
        stub.file = taken;
        Constructor<VideoResult> results = VideoResult.class.getDeclaredConstructor(VideoResult.Stub.class);
        results.setAccessible(true);
        listener.onVideoTaken(results.newInstance(stub));
        // The taken video is copied to the public Movies directory under its own name, and a
        // duration matching within 0.01 s shows the whole clip arrived.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), taken.getName());
        TestSupport.waitFor(saved::isFile);
        assertEquals(TestSupport.duration(taken), TestSupport.duration(saved), 0.01);
        assertEquals(activity.getString(R.string.save_to_album), TestSupport.toast());
    }

    @Test
    public void deniedCameraToastsAndSetsNoCameraUp() throws Exception {
        // No permission is granted here, so opening the screen asks for permission and shows a
        // toast first.
        cameras();
        VideoTakeActivity activity = camera();
        assertEquals(activity.getString(R.string.get_camera_permission), ShadowToast.getTextOfLatestToast());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Both permissions are denied by calling the result callback with the request's own code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.no_permission), TestSupport.toast());
        CameraView view = activity.findViewById(R.id.cameraView);
        // After the denial, no listener is registered, the view stays in picture mode and the
        // camera is not open.
        assertTrue(listeners(view).isEmpty());
        assertEquals(Mode.PICTURE, view.getMode());
        assertFalse(view.isOpened());
    }
}
