// Stand-in for MediaUtil of the stark base framework (stark.common.basic), which no registry serves.
package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;
import android.util.Log;

import stark.common.basic.media.MediaMetadataInfo;

/**
 * Reads media facts through MediaMetadataRetriever.
 */
public class MediaUtil {
    private static final String TAG = "MediaUtil";

    /**
     * The duration in milliseconds, or 0 when it cannot be read.
     */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            Log.e(TAG, "getDuration: " + path, e);
            return 0;
        } finally {
            release(retriever);
        }
    }

    /**
     * Width, height and bit rate of a video, or null when it cannot be read.
     */
    public static MediaMetadataInfo getMediaMetadataInfo(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return new MediaMetadataInfo(
                    (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                    (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)),
                    (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)));
        } catch (Exception e) {
            Log.e(TAG, "getMediaMetadataInfo: " + path, e);
            return null;
        } finally {
            release(retriever);
        }
    }

    private static long parse(String value) {
        return value == null ? 0 : Long.parseLong(value.trim());
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
