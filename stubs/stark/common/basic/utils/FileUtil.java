// Stand-in for FileUtil of the stark base framework (stark.common.basic), which no registry serves.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * New file paths under the app's one root folder, utilcodex PathUtils.getInternalAppFilesPath().
 */
public class FileUtil {
    /**
     * A new, not yet existing file path root + dir + "/" + name + ext, with the folder created;
     * null when the folder cannot be made. E.g. ("/myTemp", ".mp4") gives
     * ".../files/myTemp/20240101_120000_123.mp4".
     */
    public static String generateFilePath(String dir, String ext) {
        return newFile(PathUtils.getInternalAppFilesPath() + dir, "", ext);
    }

    /**
     * A new, not yet existing path folder/prefix + time stamp + ext, with the folder created.
     */
    static synchronized String newFile(String folder, String prefix, String ext) {
        if (!FileUtils.createOrExistsDir(folder)) {
            return null;
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        File file = new File(folder, prefix + stamp + ext);
        for (int i = 1; file.exists(); i++) {
            file = new File(folder, prefix + stamp + "_" + i + ext);
        }
        return file.getPath();
    }
}
