/*
 * Runs each video tool end to end under Robolectric: it opens the tool from its main-screen entry
 * through the video picker, taps its controls and checks the file that comes out with ffprobe.
 * Tools that edit step by step replace their static videoPath with each new intermediate file, so
 * tests wait for that path to change. A derive step is checked through the single record SPUtil
 * stores and its copy in the public Movies folder. Other outputs are checked in the Music or
 * Pictures folders, or through toasts. Test media is made with ffmpeg and registered with the
 * shadow MediaMetadataRetriever.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.VideoView;

import bocd.vgf.hfds.R;

import com.blankj.utilcode.util.PathUtils;
import com.google.gson.reflect.TypeToken;

import flc.ast.activity.AudioExtActivity;
import flc.ast.activity.GifConvertActivity;
import flc.ast.activity.PlayFormatActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.VideoCompressActivity;
import flc.ast.activity.VideoFormatActivity;
import flc.ast.activity.VideoRotateActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoSpliceActivity;
import flc.ast.activity.VideoUpendActivity;

import bean.VideoRecord;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import stark.common.basic.utils.SPUtil;

/**
 * Each video tool from its entry on the main screen to the file that comes out.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {

    /** Opens a tool as a user does: its tab, its icon, then the video in the picker. */
    private static <T extends Activity> T open(int tab, int icon, Class<T> tool, File video) {
        // Each call launches a fresh home screen and selects the tab first, because each icon
        // lives in its tab's fragment.
        HomeActivity home = MainScreenTest.launch();
        MainScreenTest.tap(home, tab);
        // The media list is registered before the icon is tapped, so the picker's query finds
        // exactly this video at row 0.
        TestSupport.deviceMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video);
        MainScreenTest.tap(home, icon);
        SelVideoActivity picker = TestSupport.next(home, SelVideoActivity.class);
        TestSupport.tapRow(picker.findViewById(R.id.rvSelList), 0);
        // The picker must start the requested tool class, which TestSupport.next asserts before
        // building it.
        return TestSupport.next(picker, tool);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The condition always holds, so this idles the main looper once for 20 ms to let work
        // posted by the click run.
        TestSupport.waitFor(() -> true);
    }

    private static List<VideoRecord> records() {
        // Returns null until the first save writes the list, which is why savedRecord waits for a
        // non-null value.
        return SPUtil.getObject(RuntimeEnvironment.getApplication(), new TypeToken<List<VideoRecord>>() {
        }.getType());
    }

    /** Waits for the one record a save adds, and for its public copy. */
    private static File savedRecord() {
        TestSupport.waitFor(() -> records() != null);
        // A derive adds exactly one record and one public copy in Movies, of the same byte length
        // as the saved file.
        assertEquals(1, records().size());
        File saved = new File(records().get(0).path);
        File[] shared = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles();
        assertEquals(1, shared.length);
        assertEquals(saved.length(), shared[0].length());
        // Registers the saved file's real metadata so any later read through
        // MediaMetadataRetriever sees its true values.
        TestSupport.describe(saved);
        return saved;
    }

    private static String size(File file) {
        // ffprobe prints the width and height on two lines, so joining them gives text such as
        // "64x48".
        return TestSupport.probe(file, "v:0", "stream=width,height").replace('\n', 'x');
    }

    /**
     * Runs the action and then reads the latest toast, which is null if none was shown.
     */
    private static String toastAfter(Runnable action) {
        action.run();
        return TestSupport.toast();
    }

    @Test
    public void extractAudioThenDeriveToTheMusicFolder() {
        AudioExtActivity tool = open(R.id.llHome, R.id.ivAudioExt, AudioExtActivity.class,
                TestSupport.video("my trip.mp4", 1, 64, 48, false));
        // Deriving before any extraction must only toast please_ext_audio.
        assertEquals(tool.getString(R.string.please_ext_audio), toastAfter(() -> tap(tool, R.id.tvAudioExtDerive)));
        tap(tool, R.id.tvAudioExt);
        TestSupport.waitFor(() -> tool.getString(R.string.extract_suc).equals(TestSupport.toast()));
        tap(tool, R.id.tvAudioExtDerive);
        File music = new File(PathUtils.getInternalAppFilesPath() + "/MyMusic");
        TestSupport.waitFor(() -> tool.getString(R.string.save_to_music).equals(TestSupport.toast()));
        // The first file in the app's MyMusic folder must be an mp3 of about one second, matching
        // the source length within 0.1 s.
        File mp3 = music.listFiles()[0];
        assertTrue(mp3.getName().endsWith(".mp3"));
        assertEquals("mp3", TestSupport.probe(mp3, "a:0", "stream=codec_name"));
        assertEquals(1, TestSupport.duration(mp3), 0.1);
    }

    /** Fills a splice slot through the picker. */
    private static void pick(VideoSpliceActivity tool, int slot, File video) {
        TestSupport.deviceMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video);
        // Tapping a slot starts the picker for a result. The request is peeked rather than taken
        // so that TestSupport.next can still consume it.
        tap(tool, slot);
        Intent request = shadowOf(tool).peekNextStartedActivityForResult().intent;
        SelVideoActivity picker = TestSupport.next(tool, SelVideoActivity.class);
        TestSupport.tapRow(picker.findViewById(R.id.rvSelList), 0);
        // Delivers the picker's result intent back to the tool with RESULT_OK, as the system
        // would.
        shadowOf(tool).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void spliceTwoVideosInSlotOrder() {
        File first = TestSupport.video("first.mp4", 1, 64, 48, false);
        File second = TestSupport.video("second.mp4", 2, 96, 72, false);
        VideoSpliceActivity tool = open(R.id.llHome, R.id.ivVideoSplice, VideoSpliceActivity.class, first);
        // The first slot already holds the video that opened the tool, so deriving with slot 2
        // empty toasts please_add_video.
        assertEquals(tool.getString(R.string.please_add_video), toastAfter(() -> tap(tool, R.id.tvVideoSpliceDerive)));

        pick(tool, R.id.rlSpliceAdd2, second);
        tap(tool, R.id.ivVideoSwap);
        tap(tool, R.id.tvVideoSpliceDerive);

        File spliced = savedRecord();
        // The durations add up: 1 s plus 2 s gives about 3 s, within 0.15 s.
        assertEquals(3, TestSupport.duration(spliced), 0.15);
        // The slots were swapped, so the second video comes first and sets the frame size.
        assertEquals("96x72", size(spliced));
    }

    @Test
    public void spliceKeepsTheNewFirstVideoInThePreviewWhenTheScreenResumes() {
        File first = TestSupport.video("first.mp4", 1, 64, 48, false);
        File second = TestSupport.video("second.mp4", 2, 96, 72, false);
        VideoSpliceActivity tool = open(R.id.llHome, R.id.ivVideoSplice, VideoSpliceActivity.class, first);
        // This replaces the first slot's 1-second video with the 2-second one, whose length should
        // then set the preview and a bar maximum of 2.
        pick(tool, R.id.rlSpliceAdd1, second);
        // Back from the picker, the screen resumes.
        tool.onResume();
        assertEquals(second.getPath(), shadowOf((VideoView) tool.findViewById(R.id.videoView)).getVideoPath());
        assertEquals(2, ((SeekBar) tool.findViewById(R.id.sbVideo)).getMax());
    }

    @Test
    public void eachToolsSeekBarCountsTheWholeVideoInSecondsAndSeeksThere() {
        // A 90-second clip makes the seek bar's range and positions easy to read in seconds.
        File video = TestSupport.video("long.mp4", 90, 32, 24, true);
        // entries[i] opens tools[i]. The same tvEnterEdit id opens GifConvertActivity from the
        // home tab but VideoCompressActivity from the format tab.
        int[][] entries = {{R.id.llHome, R.id.ivAudioExt}, {R.id.llHome, R.id.ivVideoSplice},
                {R.id.llHome, R.id.ivVideoRotate}, {R.id.llHome, R.id.ivVideoSpeed}, {R.id.llHome, R.id.ivVideoUpend},
                {R.id.llHome, R.id.tvEnterEdit}, {R.id.llFormat, R.id.tvEnterEdit}, {R.id.llFormat, R.id.ivVideoFormat}};
        List<Class<? extends Activity>> tools = Arrays.asList(AudioExtActivity.class, VideoSpliceActivity.class,
                VideoRotateActivity.class, VideoSpeedActivity.class, VideoUpendActivity.class, GifConvertActivity.class,
                VideoCompressActivity.class, VideoFormatActivity.class);
        for (int i = 0; i < tools.size(); i++) {
            Activity tool = open(entries[i][0], entries[i][1], tools.get(i), video);
            SeekBar bar = tool.findViewById(R.id.sbVideo);
            VideoView player = tool.findViewById(R.id.videoView);
            String name = tools.get(i).getSimpleName();
            assertEquals(name, 90, bar.getMax());
            // Playback at 1:20 moves the bar to 80 on the next tick.
            player.seekTo(80_000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(name, 80, bar.getProgress());
            // Setting 45 and ending the touch must seek the player to 45 × 1000 = 45000 ms.
            bar.setProgress(45);
            shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
            assertEquals(name, 45_000, player.getCurrentPosition());
        }
    }

    @Test
    public void rotateTurnsAddUpAndDeriveSavesThem() throws IOException {
        // Quarters red, blue / lime, white.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "r.mp4");
        // Four 32x24 single-colour inputs are stacked two by two into one 64x48 frame.
        TestSupport.run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=red:s=32x24:d=1:r=10", "-f", "lavfi",
                "-i", "color=blue:s=32x24:d=1:r=10", "-f", "lavfi", "-i", "color=lime:s=32x24:d=1:r=10", "-f", "lavfi",
                "-i", "color=white:s=32x24:d=1:r=10", "-filter_complex", "[0:v][1:v]hstack[t];[2:v][3:v]hstack[b];[t][b]vstack",
                "-pix_fmt", "yuv420p", video.getPath());
        TestSupport.describe(video);
        VideoRotateActivity tool = open(R.id.llHome, R.id.ivVideoRotate, VideoRotateActivity.class, video);
        tap(tool, R.id.llTurnRight);
        // The rotate tool writes each turn to a new file and points videoPath at it, so the change
        // in path signals that the turn is done.
        TestSupport.waitFor(() -> !video.getPath().equals(VideoRotateActivity.videoPath));
        File once = new File(VideoRotateActivity.videoPath);
        // A quarter turn swaps the frame's sides, so 64x48 becomes 48x64, and a second turn
        // restores 64x48.
        assertEquals("48x64", size(once));
        tap(tool, R.id.llTurnRight);
        TestSupport.waitFor(() -> !once.getPath().equals(VideoRotateActivity.videoPath));
        File twice = new File(VideoRotateActivity.videoPath);
        assertEquals("64x48", size(twice));
        // After the half turn, the top-left pixel is white, so all three channels are above 128.
        assertArrayEquals(new byte[]{1, 1, 1}, firstColour(twice));
        // The half turn put white top left; a left-right mirror puts lime there.
        tap(tool, R.id.llFlipHor);
        TestSupport.waitFor(() -> !twice.getPath().equals(VideoRotateActivity.videoPath));
        assertArrayEquals(new byte[]{0, 1, 0}, firstColour(new File(VideoRotateActivity.videoPath)));
        tap(tool, R.id.tvVideoRotateDerive);
        // Deriving saves the latest intermediate file itself as the record.
        assertEquals(VideoRotateActivity.videoPath, savedRecord().getPath());
    }

    @Test
    public void speedMakesAFasterCopy() {
        VideoSpeedActivity tool = open(R.id.llHome, R.id.ivVideoSpeed, VideoSpeedActivity.class,
                TestSupport.video("s.mp4", 2, 64, 48, false));
        // The chosen speed must turn the 2-second source into about 1 second while keeping an aac
        // audio stream.
        tap(tool, R.id.tvSpeed5);
        tap(tool, R.id.tvVideoSpeedDerive);
        File fast = savedRecord();
        assertEquals(1, TestSupport.duration(fast), 0.25);
        assertEquals("aac", TestSupport.probe(fast, "a:0", "stream=codec_name"));
    }

    @Test
    public void upendReversesTheVideo() throws IOException {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "redblue.mp4");
        // Half a second of red is followed by half a second of blue, so a reversed copy must open
        // on blue, {0, 0, 1}.
        TestSupport.run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=red:s=64x48:d=0.5:r=10", "-f", "lavfi",
                "-i", "color=blue:s=64x48:d=0.5:r=10", "-filter_complex", "[0:v][1:v]concat=n=2[v]", "-map", "[v]",
                "-pix_fmt", "yuv420p", video.getPath());
        TestSupport.describe(video);
        VideoUpendActivity tool = open(R.id.llHome, R.id.ivVideoUpend, VideoUpendActivity.class, video);
        tap(tool, R.id.tvUpendVideo);
        TestSupport.waitFor(() -> !video.getPath().equals(VideoUpendActivity.videoPath));
        File reversed = new File(VideoUpendActivity.videoPath);
        assertArrayEquals(new byte[]{0, 0, 1}, firstColour(reversed));
        tap(tool, R.id.tvUpendVideoDerive);
        // File.equals compares paths, so the saved record must be the reversed file itself.
        assertEquals(reversed, savedRecord());
    }

    /** Which of red, green and blue lead in the first frame's top left pixel (1 where above 128). */
    private static byte[] firstColour(File video) throws IOException {
        File frame = new File(video.getPath() + ".rgb");
        // The frame is a 2x2 crop at the top left, written as raw rgb24, so the first three bytes
        // are the top-left pixel's red, green and blue.
        TestSupport.run("ffmpeg", "-y", "-v", "error", "-i", video.getPath(), "-frames:v", "1", "-vf", "crop=2:2:0:0",
                "-f", "rawvideo", "-pix_fmt", "rgb24", frame.getPath());
        byte[] rgb = Files.readAllBytes(frame.toPath());
        // Masking with 0xff reads each byte as 0 to 255, and integer division by 129 gives 1 only
        // from 129 up. For example, 254 becomes 1 and 16 becomes 0.
        return new byte[]{(byte) ((rgb[0] & 0xff) / 129), (byte) ((rgb[1] & 0xff) / 129), (byte) ((rgb[2] & 0xff) / 129)};
    }

    @Test
    public void gifOfALargeVideoIsHalvedAtTheChosenFrameRate() {
        GifConvertActivity tool = open(R.id.llHome, R.id.tvEnterEdit, GifConvertActivity.class,
                TestSupport.video("big.mp4", 1, 1000, 600, true));
        tap(tool, R.id.tvFps1);
        tap(tool, R.id.tvGifConvertDerive);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        TestSupport.waitFor(() -> tool.getString(R.string.save_to_album).equals(TestSupport.toast()));
        // The gif is the first file in the public Pictures folder, written before the
        // save_to_album toast.
        File gif = pictures.listFiles()[0];
        assertTrue(gif.getName().endsWith(".gif"));
        assertEquals("500x300", size(gif));
        assertEquals("5/1", TestSupport.probe(gif, "v:0", "stream=r_frame_rate"));
    }

    @Test
    public void compressScalesByTheBarsAndDeriveSavesIt() {
        File video = TestSupport.video("c.mp4", 1, 64, 48, false);
        // As a phone's 50 Mb/s recording; the bar's 50% of it is 25 Mb/s.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_BITRATE, "50000000");
        VideoCompressActivity tool = open(R.id.llFormat, R.id.tvEnterEdit, VideoCompressActivity.class, video);
        // Lets the tool read the video's size and bitrate in the background.
        TestSupport.waitFor(() -> true);
        tap(tool, R.id.tvCompressVideo);
        TestSupport.waitFor(() -> TestSupport.toast() != null);
        assertEquals(tool.getString(R.string.video_compress_suc), TestSupport.toast());
        // The compressed result replaces videoPath, and deriving then saves that file.
        TestSupport.waitFor(() -> !video.getPath().equals(VideoCompressActivity.videoPath));
        tap(tool, R.id.tvCompressVideoDerive);
        File small = savedRecord();
        // The 64x48 source comes out at 32x24, half of each side.
        assertEquals("32x24", size(small));
    }

    @Test
    public void convertToTheChosenContainer() {
        VideoFormatActivity tool = open(R.id.llFormat, R.id.ivVideoFormat, VideoFormatActivity.class,
                TestSupport.video("f.mp4", 1, 64, 48, false));
        tap(tool, R.id.tvFormatMkv);
        tap(tool, R.id.tvVideoFormatDerive);
        File mkv = savedRecord();
        assertTrue(mkv.getName().endsWith(".mkv"));
        assertTrue(TestSupport.probe(mkv, null, "format=format_name").contains("matroska"));
    }

    /** The dialog on screen. */
    private static Dialog dialog() {
        // getShownDialogs also keeps dismissed dialogs, so the first one still showing is taken.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return dialog;
            }
        }
        throw new AssertionError("no dialog");
    }

    private static void tapInDialog(int id) {
        dialog().findViewById(id).performClick();
        TestSupport.waitFor(() -> true);
    }

    @Test
    public void convertWithSettingsNamesTheFileAndSizesIt() {
        PlayFormatActivity tool = open(R.id.llPlay, R.id.ivPlayFormat, PlayFormatActivity.class,
                TestSupport.video("p.mp4", 0.8, 64, 48, false));
        // Starting with no format chosen must only toast please_sel_format.
        assertEquals(tool.getString(R.string.please_sel_format), toastAfter(() -> tap(tool, R.id.tvFormatStart)));
        tap(tool, R.id.llFormatFormat);
        tapInDialog(R.id.tvDialogFormatMov);
        tapInDialog(R.id.tvDialogFormatComp);
        EditText name = tool.findViewById(R.id.etFormatName);
        // The name field starts with the source file's name without its extension: "p" for p.mp4.
        assertEquals("p", name.getText().toString());
        // A name made only of a space counts as empty and is refused with name_not_null.
        name.setText(" ");
        assertEquals(tool.getString(R.string.name_not_null), toastAfter(() -> tap(tool, R.id.tvFormatStart)));

        name.setText("holiday");
        tap(tool, R.id.llFormatFbl);
        // Row 4 of the resolution list is the choice that the 640x480 check on the output depends
        // on.
        TestSupport.tapRow(dialog().findViewById(R.id.rvDialogFormatList), 4);
        tapInDialog(R.id.tvDialogFblComp);
        tap(tool, R.id.tvFormatStart);
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // The output is named from the field plus the chosen container, holiday.mov, and is
        // written to the public Movies folder.
        TestSupport.waitFor(() -> new File(movies, "holiday.mov").exists());
        assertEquals("640x480", size(new File(movies, "holiday.mov")));
    }

    @Test
    public void aFailingEditShowsTheFailureToast() throws IOException {
        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.mp4");
        // Plain text in an .mp4 file makes the extraction fail.
        Files.write(broken.toPath(), "not a video".getBytes());
        AudioExtActivity tool = open(R.id.llHome, R.id.ivAudioExt, AudioExtActivity.class, broken);
        tap(tool, R.id.tvAudioExt);
        // A failed extraction must toast extract_def rather than the success text.
        TestSupport.waitFor(() -> tool.getString(R.string.extract_def).equals(TestSupport.toast()));
        // Nothing was extracted, so there is nothing to derive.
        assertEquals(tool.getString(R.string.please_ext_audio), toastAfter(() -> tap(tool, R.id.tvAudioExtDerive)));
    }
}
