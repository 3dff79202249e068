// Stand-in for the loading dialog of the stark base framework (stark.common.basic), which no registry serves.
package stark.common.basic.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A simple progress dialog with one line of text. Both calls may come from any thread; the work
 * runs on the main thread (at once when already there).
 */
class LoadingDialog {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Dialog dialog;
    private TextView textView;

    void show(Activity activity, String msg) {
        runOnMain(() -> {
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (dialog == null) {
                LinearLayout layout = new LinearLayout(activity);
                layout.setGravity(Gravity.CENTER_VERTICAL);
                int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
                layout.setPadding(pad, pad, pad, pad);
                layout.addView(new ProgressBar(activity));
                textView = new TextView(activity);
                textView.setPadding(pad, 0, 0, 0);
                layout.addView(textView);
                dialog = new Dialog(activity);
                dialog.setCancelable(false);
                dialog.setContentView(layout);
            }
            textView.setText(msg);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        });
    }

    void dismiss() {
        runOnMain(() -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
