// Stand-in for FileP2pUtil of the stark base framework (stark.common.basic), which no registry serves.
package stark.common.basic.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.InputStream;

/**
 * Copies between the app's private files and the public Movies / Pictures / Music folders.
 */
public class FileP2pUtil {
    private static final String TAG = "FileP2pUtil";

    /**
     * Copies the file into the public Movies folder; the new path, or null on failure.
     */
    public static String copyPrivateVideoToPublic(Context context, String path) {
        return copyToPublic(context, path, Environment.DIRECTORY_MOVIES);
    }

    /**
     * Copies the file into the public Pictures folder; the new path, or null on failure.
     */
    public static String copyPrivateImgToPublic(Context context, String path) {
        return copyToPublic(context, path, Environment.DIRECTORY_PICTURES);
    }

    /**
     * Copies the file into the public Music folder; the new path, or null on failure.
     */
    public static String copyPrivateAudioToPublic(Context context, String path) {
        return copyToPublic(context, path, Environment.DIRECTORY_MUSIC);
    }

    /**
     * Copies what the Uri points to into the file at path; false on failure.
     */
    public static boolean copyToPrivate(Uri uri, String path) {
        try (InputStream in = Utils.getApp().getContentResolver().openInputStream(uri)) {
            return in != null && FileIOUtils.writeFileFromIS(path, in);
        } catch (Exception e) {
            Log.e(TAG, "copyToPrivate: " + uri, e);
            return false;
        }
    }

    private static String copyToPublic(Context context, String path, String type) {
        File src = FileUtils.getFileByPath(path);
        if (src == null || !src.isFile()) {
            return null;
        }
        File dir = Environment.getExternalStoragePublicDirectory(type);
        File dest = new File(dir, src.getName());
        if (dest.exists()) {
            String ext = FileUtils.getFileExtension(src);
            dest = new File(dir, FileUtils.getFileNameNoExtension(src) + "_" + System.currentTimeMillis()
                    + (ext.isEmpty() ? "" : "." + ext));
        }
        if (!FileUtils.copy(src, dest)) {
            return null;
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{dest.getPath()}, null, null);
        return dest.getPath();
    }
}
