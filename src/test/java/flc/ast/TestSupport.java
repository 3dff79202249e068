package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared steps of the app's tests: waiting for background work, starting the screen an activity
 * asked for, tapping list rows, media made with ffmpeg and the device's media list.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds; fails after 90 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 90_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps row {@code position} of the list once it has that many rows. */
    public static void tapRow(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lists these files as the device's media under the uri (videos or pictures). */
    public static void deviceMedia(Uri uri, File... files) {
        Robolectric.buildContentProvider(DeviceMedia.class).create(MediaStore.AUTHORITY);
        MEDIA.put(uri, files);
    }

    private static final Map<Uri, File[]> MEDIA = new HashMap<>();

    /** The device's media store, as far as the pickers read it. */
    public static class DeviceMedia extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File file : MEDIA.getOrDefault(uri, new File[0])) {
                cursor.addRow(projection.length == 1 ? new Object[]{file.getPath()} : new Object[]{file.getPath(), 1000L});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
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

    /** Runs a command and returns its standard output. */
    public static String run(String... command) {
        try {
            Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            assertEquals(String.join(" ", command), 0, process.waitFor());
            return out;
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Makes a small video with ffmpeg (a test pattern, with a tone unless silent) and gives its
     * metadata to the host's MediaMetadataRetriever.
     */
    public static File video(String name, double seconds, int width, int height, boolean silent) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        List<String> args = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "testsrc=duration=" + seconds + ":size=" + width + "x" + height + ":rate=10"));
        if (!silent) {
            args.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=duration=" + seconds));
        }
        args.addAll(Arrays.asList("-pix_fmt", "yuv420p", file.getPath()));
        run(args.toArray(new String[0]));
        describe(file);
        return file;
    }

    /** Gives a media file's duration, size, frames, bitrate and sound to MediaMetadataRetriever. */
    public static void describe(File file) {
        String path = file.getPath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(Math.round(duration(file) * 1000)));
        String[] size = probe(file, "v:0", "stream=width,height").split("\n");
        if (size.length == 2) {
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, size[0]);
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, size[1]);
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT,
                    probe(file, "v:0", "stream=nb_frames"));
        }
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_BITRATE,
                probe(file, null, "format=bit_rate"));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO,
                probe(file, "a", "stream=index").isEmpty() ? null : "yes");
    }

    /** ffprobe's plain values for the entries, of the streams chosen (or of the whole file when null). */
    public static String probe(File file, String streams, String entries) {
        List<String> args = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error"));
        if (streams != null) {
            args.addAll(Arrays.asList("-select_streams", streams));
        }
        args.addAll(Arrays.asList("-show_entries", entries, "-of", "default=nw=1:nk=1", file.getPath()));
        return run(args.toArray(new String[0]));
    }

    public static double duration(File file) {
        return Double.parseDouble(probe(file, null, "format=duration"));
    }

    /** The text of the latest utilcodex toast, or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
