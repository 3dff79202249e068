// Stand-in for IntentUtil of the stark base framework (stark.common.basic), which no registry serves.
package stark.common.basic.utils;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Starts system pickers.
 */
public class IntentUtil {
    /**
     * Opens the system picker for one audio file; the result comes to the fragment's
     * onActivityResult with this request code.
     */
    public static void pickAudio(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(intent, requestCode);
    }
}
