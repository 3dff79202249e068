// Stand-in for EpEditor of the EpMedia video editor library (VideoHandle), which no registry serves.
package VideoHandle;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the system's ffmpeg (from PATH) on a worker thread. Progress comes from the
 * "time=HH:MM:SS.xx" of ffmpeg's output against the given duration (or, when that is 0, the
 * first input's "Duration:"); exit code 0 calls onSuccess, anything else, or ffmpeg missing,
 * onFailure. Listener calls come on the worker thread.
 */
public class EpEditor {
    private static final String TAG = "EpEditor";
    private static final Pattern TIME = Pattern.compile("time=\\s*(\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");
    private static final Pattern DURATION = Pattern.compile("Duration:\\s*(\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");

    /**
     * Reverses the video and/or the audio of in into out. An input without audio works too.
     */
    public static void reverse(String in, String out, boolean videoReverse, boolean audioReverse,
                               OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", in, "-map", "0:v?", "-map", "0:a?"));
        if (videoReverse) {
            args.add("-vf");
            args.add("reverse");
        }
        if (audioReverse) {
            args.add("-af");
            args.add("areverse");
        }
        args.add(out);
        execArgs(args, 0, listener);
    }

    /**
     * Runs ffmpeg with args, its arguments without the program name (so paths may hold spaces).
     *
     * @param durationMs length of the output in ms for progress, or 0 to take the first input's
     */
    public static void execArgs(List<String> args, long durationMs, OnEditorListener listener) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-hide_banner", "-nostdin"));
        command.addAll(args);
        new Thread(() -> run(command, durationMs, listener), TAG).start();
    }

    private static void run(List<String> command, long durationMs, OnEditorListener listener) {
        boolean ok;
        StringBuilder tail = new StringBuilder();
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            process.getOutputStream().close();
            long total = durationMs;
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = reader.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                String text = line.toString();
                line.setLength(0);
                if (text.isEmpty()) {
                    continue;
                }
                tail.append(text).append('\n');
                if (tail.length() > 4000) {
                    tail.delete(0, tail.length() - 4000);
                }
                Matcher duration = DURATION.matcher(text);
                if (total <= 0 && duration.find()) {
                    total = toMs(duration);
                }
                Matcher time = TIME.matcher(text);
                if (total > 0 && time.find() && listener != null) {
                    listener.onProgress(Math.min(1f, toMs(time) / (float) total));
                }
            }
            ok = process.waitFor() == 0;
        } catch (Exception e) {
            Log.e(TAG, "cannot run " + command, e);
            ok = false;
        }
        if (!ok) {
            Log.e(TAG, "failed: " + command + "\n" + tail);
        }
        if (listener != null) {
            if (ok) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        }
    }

    private static long toMs(Matcher m) {
        return (Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60) * 1000
                + Math.round(Double.parseDouble(m.group(3)) * 1000);
    }
}
