// Stand-in for WorkPathUtil of the stark base framework (stark.common.basic), which no registry serves.
package stark.common.basic.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

/**
 * New files in the app's private work folder, root + "/work".
 */
public class WorkPathUtil {
    /**
     * A new ".mp4" path in the work folder. The name starts with the source file's name when
     * srcPath is given (it may be null), e.g. "clip.avi" gives ".../work/clip_20240101_120000_123.mp4".
     */
    public static String generateVideoFilePath(String srcPath) {
        String prefix = TextUtils.isEmpty(srcPath) ? "VID_" : FileUtils.getFileNameNoExtension(srcPath) + "_";
        return FileUtil.newFile(PathUtils.getInternalAppFilesPath() + "/work", prefix, ".mp4");
    }
}
