/*
 * Runs the picture-to-video flow from end to end. Three solid-colour pictures made by ffmpeg are
 * registered as device media, checked in a chosen order in the picker, and passed to the convert
 * screen, where the filter, transition and music tabs are each set before export. The exported
 * file is examined with ffmpeg for its duration, frame size, audio stream and the colour of each
 * picture's slot, and is then compared with its public copy and its stored record. For the picked
 * audio Uri, MusicDocument answers the name query and the content resolver supplies the bytes of
 * the generated tone, so the static music field must be set before either is used.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bocd.vgf.hfds.R;

import bean.VideoRecord;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.stark.photomovie.PhotoMovieFactory;
import com.stark.photomovie.render.GLMovieRenderer;
import com.stark.pmu.bean.FilterType;

import flc.ast.activity.PicConvertActivity;
import flc.ast.activity.SelPicActivity;
import flc.ast.fragment.PicFilterFragment;
import flc.ast.fragment.PicMusicFragment;
import flc.ast.fragment.PicTurnFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stark.common.basic.utils.SPUtil;

/**
 * Checked pictures become a video in check order, with the chosen music, saved public and recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class PicConvertTest {

    /**
     * The MusicDocument provider is registered under this authority, and the picked music Uri is
     * built from it.
     */
    private static final String AUTHORITY = "flc.ast.test.music";
    /**
     * Static so the provider, which Robolectric builds rather than the test, can read it; the test
     * sets it before creating the provider.
     */
    private static File music;

    /** The audio picker's document, as far as its name goes. */
    public static class MusicDocument extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Answers every query with one row holding only the display name, which the music tab
            // shows as the track name.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{music.getName()});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Declares the document to be WAV audio, matching the generated tone.
            return "audio/x-wav";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Makes a one-frame 64x48 image of a single colour in the cache directory, using ffmpeg's
     * lavfi color source.
     */
    private static File picture(String name, String color) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        TestSupport.run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=" + color + ":s=64x48",
                "-frames:v", "1", file.getPath());
        return file;
    }

    /** The mean colour (r, g, b) of the video's frame at this second. */
    private static int[] colorAt(File video, double second) throws IOException, InterruptedException {
        // Seeks to the given second, scales the frame down to one pixel, and writes that pixel to
        // stdout as three raw RGB bytes; stderr is discarded.
        Process process = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", String.valueOf(second), "-i",
                video.getPath(), "-frames:v", "1", "-vf", "scale=1:1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        byte[] rgb = process.getInputStream().readAllBytes();
        // All output is read before waiting, so a full pipe cannot block the process; a non-zero
        // exit fails the test.
        assertEquals(0, process.waitFor());
        // Masking with 0xff turns Java's signed bytes into 0 to 255, so a byte of -1 reads as 255.
        return new int[]{rgb[0] & 0xff, rgb[1] & 0xff, rgb[2] & 0xff};
    }

    /**
     * Registers the pictures as device images before launching, so the picker opened from the
     * format tab lists them.
     */
    private static SelPicActivity openPicker(File... pictures) {
        TestSupport.deviceMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pictures);
        HomeActivity home = MainScreenTest.launch();
        MainScreenTest.tap(home, R.id.llFormat);
        MainScreenTest.tap(home, R.id.ivPicFormat);
        return TestSupport.next(home, SelPicActivity.class);
    }

    private static void selectTab(PicConvertActivity activity, int index) {
        TabLayout tabs = activity.findViewById(R.id.tlPic);
        tabs.getTabAt(index).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns a row's selection badge text, or an empty string when the badge is hidden.
     */
    private static String badge(RecyclerView list, int position) {
        TextView badge = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvSelPicItemSel);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    @Test
    public void checkedPicturesBecomeAVideoWithMusic() throws Exception {
        File red = picture("red.png", "red");
        File green = picture("green.png", "green");
        File blue = picture("blue.png", "blue");
        music = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tone.wav");
        TestSupport.run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=duration=1", music.getPath());
        Robolectric.buildContentProvider(MusicDocument.class).create(AUTHORITY);

        SelPicActivity picker = openPicker(red, green, blue);
        RecyclerView list = picker.findViewById(R.id.rvSelList);
        // Checked blue, green, red; green unchecked and checked again moves behind red.
        for (int row : new int[]{2, 1, 0, 1, 1}) {
            TestSupport.tapRow(list, row);
        }
        // Badges number the checks in order: blue first, red second, green third.
        assertEquals("1", badge(list, 2));
        assertEquals("2", badge(list, 0));
        assertEquals("3", badge(list, 1));
        picker.findViewById(R.id.tvSelAction).performClick();
        PicConvertActivity convert = TestSupport.next(picker, PicConvertActivity.class);
        // The renderer is taken from the convert screen so the filter and transition choices can
        // be checked on it directly.
        GLMovieRenderer renderer = convert.getGLTextureView().getRenderer();

        // Fragments are taken by index in tab order: filters, then transitions, then music.
        PicFilterFragment filters = (PicFilterFragment) convert.getSupportFragmentManager().getFragments().get(0);
        assertTrue(filters.isVisible());
        // Row 1 of the filter list gives the gray filter; further down, row 2 of the transition
        // list gives the gradient movie type.
        TestSupport.tapRow(filters.getView().findViewById(R.id.rvList), 1);
        assertEquals(FilterType.GRAY, renderer.getMovieFilter().getType());

        selectTab(convert, 1);
        PicTurnFragment turns = (PicTurnFragment) convert.getSupportFragmentManager().getFragments().get(1);
        assertTrue(turns.isVisible() && !filters.isVisible());
        TestSupport.tapRow(turns.getView().findViewById(R.id.rvList), 2);
        assertEquals(PhotoMovieFactory.PhotoMovieType.GRADIENT, renderer.getMovieType());

        selectTab(convert, 2);
        PicMusicFragment musicTab = (PicMusicFragment) convert.getSupportFragmentManager().getFragments().get(2);
        assertTrue(musicTab.isVisible() && !turns.isVisible());
        TextView name = musicTab.getView().findViewById(R.id.tvMusicName);
        View delete = musicTab.getView().findViewById(R.id.ivMusicDel);
        // The picked Uri points at the test provider, and the registered supplier serves the
        // tone's bytes whenever that Uri is opened.
        Uri uri = Uri.parse("content://" + AUTHORITY + "/tone");
        shadowOf(convert.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(music);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        // Two rounds: the first adds music and deletes it, the second adds it again, proving that
        // adding still works after a delete.
        for (int round = 0; round < 2; round++) {
            musicTab.getView().findViewById(R.id.llAddMusic).performClick();
            Intent pick = shadowOf(convert).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            // onActivityResult is called directly with the fragment's own request code, the way
            // the picker's answer would arrive.
            musicTab.onActivityResult(PicMusicFragment.REQ_MUSIC, Activity.RESULT_OK, new Intent().setData(uri));
            // The music Uri reaches the static presenter later, so the test polls for it instead
            // of asserting at once.
            TestSupport.waitFor(() -> uri.equals(PicConvertActivity.mMoviePresenter.musicUri));
            assertEquals("tone.wav", name.getText().toString());
            assertEquals(View.VISIBLE, delete.getVisibility());
            if (round == 0) {
                delete.performClick();
                TestSupport.waitFor(() -> PicConvertActivity.mMoviePresenter.musicUri == null);
                assertEquals(convert.getString(R.string.add_music), name.getText().toString());
                assertEquals(View.GONE, delete.getVisibility());
            }
        }

        convert.findViewById(R.id.tvPicConvertDerive).performClick();
        TypeToken<List<VideoRecord>> records = new TypeToken<List<VideoRecord>>() {
        };
        // Export ends off the main thread; the record list appearing in storage marks its end.
        TestSupport.waitFor(() -> SPUtil.getObject(convert, records.getType()) != null);
        List<VideoRecord> saved = SPUtil.getObject(convert, records.getType());
        assertEquals(1, saved.size());
        File video = new File(saved.get(0).path);
        // Three pictures give about 6 seconds, 2 per picture, within 0.2 s; the frame keeps the
        // pictures' 64x48 size, and an audio stream is present.
        assertEquals(6.0, TestSupport.duration(video), 0.2);
        assertEquals("64\n48", TestSupport.probe(video, "v:0", "stream=width,height"));
        assertFalse(TestSupport.probe(video, "a", "stream=index").isEmpty());
        // Expected colours in check order: blue, red, green, where ffmpeg's green is 0, 128, 0.
        int[][] expected = {{0, 0, 255}, {255, 0, 0}, {0, 128, 0}};
        for (int i = 0; i < 3; i++) {
            // Seconds 1, 3 and 5 fall in the middle of each 2-second slot (i = 0 gives second 1),
            // and each channel may be off by up to 40.
            int[] rgb = colorAt(video, 1 + 2 * i);
            for (int c = 0; c < 3; c++) {
                assertEquals("picture " + i, expected[i][c], rgb[c], 40);
            }
        }
        // The export is also copied to the public Movies directory under the same name, with the
        // same length.
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                video.getName());
        assertEquals(video.length(), copy.length());
    }

    @Test
    public void nothingCheckedOnlyToasts() {
        SelPicActivity picker = openPicker(picture("one.png", "white"));
        // The picker fills its list later, so the test waits for the single row before clicking.
        TestSupport.waitFor(() -> ((RecyclerView) picker.findViewById(R.id.rvSelList)).getAdapter().getItemCount() == 1);
        picker.findViewById(R.id.tvSelAction).performClick();
        // With nothing checked, the action only shows a toast and starts no activity.
        assertEquals(picker.getString(R.string.please_sel_pic), TestSupport.toast());
        assertNull(shadowOf(picker).getNextStartedActivity());
    }
}
