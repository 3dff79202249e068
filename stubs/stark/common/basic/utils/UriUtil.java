// Stand-in for UriUtil of the stark base framework (stark.common.basic), which no registry serves.
package stark.common.basic.utils;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * Uris for files, through utilcodex's FileProvider that the manifest declares.
 */
public class UriUtil {

    public static Uri path2Uri(Context context, String path) {
        return UriUtils.file2Uri(new File(path));
    }
}
