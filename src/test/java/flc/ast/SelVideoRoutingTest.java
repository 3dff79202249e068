/*
 * Checks how the video picker routes a tapped video. The picker reads the static
 * SelVideoActivity.type field to choose which tool activity to start, and it passes the path
 * through that tool's static videoPath field. With the "Again" extra, the picker instead finishes
 * and returns the path as its result. Each run lists two device videos and taps the second, so a
 * routing that picked the wrong row would fail.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import bocd.vgf.hfds.R;

import flc.ast.activity.AudioExtActivity;
import flc.ast.activity.GifConvertActivity;
import flc.ast.activity.PlayFormatActivity;
import flc.ast.activity.PlayLocalActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.VideoCompressActivity;
import flc.ast.activity.VideoFormatActivity;
import flc.ast.activity.VideoRotateActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoSpliceActivity;
import flc.ast.activity.VideoUpendActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The video picker hands the tapped video to the tool that its type names, or returns it.
 */
@RunWith(RobolectricTestRunner.class)
public class SelVideoRoutingTest {

    /**
     * The order matches the picker's type numbers: type n must open TOOLS[n - 1], from 1 up to 10.
     */
    private static final Class<?>[] TOOLS = {AudioExtActivity.class, VideoSpliceActivity.class,
            VideoRotateActivity.class, VideoSpeedActivity.class, VideoUpendActivity.class, VideoCompressActivity.class,
            VideoFormatActivity.class, PlayLocalActivity.class, PlayFormatActivity.class, GifConvertActivity.class};

    private static SelVideoActivity pick(Intent intent, File video) {
        // The chosen video is listed second, behind a decoy, so tapping row 1 is what selects it.
        TestSupport.deviceMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new File("/other.mp4"), video);
        // setup() runs the activity through its lifecycle to the resumed state, which loads the
        // media list before the tap.
        SelVideoActivity activity = Robolectric.buildActivity(SelVideoActivity.class, intent).setup().get();
        TestSupport.tapRow(activity.findViewById(R.id.rvSelList), 1);
        return activity;
    }

    @Test
    public void eachTypeOpensItsToolWithThePickedVideo() throws Exception {
        File video = new File("/sdcard/Movies/clip.mp4");
        for (int type = 1; type <= TOOLS.length; type++) {
            // The picker reads this static type, so it must be set before the activity is built.
            SelVideoActivity.type = type;
            SelVideoActivity activity = pick(new Intent(), video);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(TOOLS[type - 1].getName(), started.getComponent().getClassName());
            // The picker hands the path to the tool through the tool's public static videoPath
            // field, which is read here by reflection with a null receiver.
            assertEquals(video.getPath(), TOOLS[type - 1].getField("videoPath").get(null));
            // Resetting the field keeps a later type or test from seeing this path.
            TOOLS[type - 1].getField("videoPath").set(null, null);
        }
    }

    @Test
    public void againModeReturnsThePath() {
        File video = new File("/sdcard/Movies/second.mp4");
        // With the "Again" extra set to true, the picker acts as a result source rather than a
        // router.
        SelVideoActivity activity = pick(new Intent().putExtra("Again", true), video);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(video.getPath(), shadowOf(activity).getResultIntent().getStringExtra("VideoPath"));
        // In "Again" mode no tool activity may be started.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
