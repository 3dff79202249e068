// Stand-in for StkPermissionHelper of the stark base framework (stark.common.basic), which no registry serves.
package stark.common.basic.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * A fluent permission request for the current screen, e.g.
 * {@code permission(CAMERA).reqPermissionDesc(why).callback(cb).request()}. Granted permissions
 * call back at once; the others are asked for through the activity.
 */
public class StkPermissionHelper {
    private static int sRequestCount;

    private final String[] permissions;
    private String desc;
    private ACallback callback;

    private StkPermissionHelper(String[] permissions) {
        this.permissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    /**
     * Why the permissions are needed; shown as a toast when the system asks.
     */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Checks the permissions in the activity created or resumed last and asks for the missing
     * ones; the callback then gets onGranted or onDenied.
     */
    public void request() {
        Activity activity = BaseNoModelActivity.getCurrentActivity();
        if (activity == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        if (!TextUtils.isEmpty(desc)) {
            Toast.makeText(activity, desc, Toast.LENGTH_SHORT).show();
        }
        ComponentActivity host = (ComponentActivity) activity;
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = host.getActivityResultRegistry().register("StkPermissionHelper#" + (sRequestCount++),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    onResult(host, result);
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    private void onResult(Activity activity, Map<String, Boolean> result) {
        if (callback == null) {
            return;
        }
        boolean permanent = false;
        boolean denied = result.isEmpty();
        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            if (!Boolean.TRUE.equals(entry.getValue())) {
                denied = true;
                permanent |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, entry.getKey());
            }
        }
        if (denied) {
            callback.onDenied(permanent);
        } else {
            callback.onGranted();
        }
    }

    /**
     * The answer to a request.
     */
    public abstract static class ACallback {
        public abstract void onGranted();

        /**
         * @param isPermanentDenied true when the system will not ask again
         */
        public abstract void onDenied(boolean isPermanentDenied);
    }
}
