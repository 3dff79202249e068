package impl;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import VideoHandle.EpEditor;
import processor.VideoProcessCallback;
import processor.VideoProcessor;
import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;

/**
 * Does each edit by building ffmpeg arguments and running them through EpEditor. Every output is a
 * new file in the work folder; progress, failure and success reach the callback on the main thread.
 */
public class VideoProcessorImpl implements VideoProcessor {

    private static final String WORK_DIR = "/videoWork";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    @Override
    public void extractAudio(String videoPath, AudioFormat format, VideoProcessCallback callback) {
        run(args("-i", videoPath, "-vn"), MediaUtil.getDuration(videoPath), format.getSuffix(), callback);
    }

    /**
     * Makes a GIF of the given size and frame rate, played speed times as fast.
     */
    @Override
    public void process(String videoPath, int width, int height, int fps, float speed, VideoProcessCallback callback) {
        run(args("-i", videoPath, "-an", "-vf", "setpts=PTS/" + speed + ",fps=" + fps + ",scale=" + width + ":" + height),
                (long) (MediaUtil.getDuration(videoPath) / speed), ".gif", callback);
    }

    @Override
    public void convert(String videoPath, int width, int height, int bitrate, VideoProcessCallback callback) {
        run(args("-i", videoPath, "-vf", "scale=" + even(width) + ":" + even(height), "-b:v", String.valueOf(bitrate)),
                MediaUtil.getDuration(videoPath), ".mp4", callback);
    }

    @Override
    public void compress(String videoPath, int width, int height, int bitrate, VideoProcessCallback callback) {
        convert(videoPath, width, height, bitrate, callback);
    }

    @Override
    public void convert(String videoPath, VideoFormat format, VideoProcessCallback callback) {
        run(args("-i", videoPath, "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac"), MediaUtil.getDuration(videoPath),
                format.getSuffix(), callback);
    }

    /**
     * Turns the video counterclockwise by 90 or 270 degrees, mirrors it left to right for 180, or
     * flips it upside down.
     */
    @Override
    public void rotate(String videoPath, int degree, boolean flip, VideoProcessCallback callback) {
        String filter;
        if (flip) {
            filter = "vflip";
        } else if (degree == 90) {
            filter = "transpose=2";
        } else if (degree == 180) {
            filter = "hflip";
        } else {
            filter = "transpose=1";
        }
        run(args("-i", videoPath, "-vf", filter), MediaUtil.getDuration(videoPath), ".mp4", callback);
    }

    /**
     * Joins the videos in list order, each scaled to the first one's frame size. The sound is kept
     * when every video has some.
     */
    @Override
    public void splice(List<String> videoPaths, VideoProcessCallback callback) {
        String size = even(Integer.parseInt(meta(videoPaths.get(0), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)))
                + ":" + even(Integer.parseInt(meta(videoPaths.get(0), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
        boolean audio = true;
        for (String path : videoPaths) {
            audio &= hasAudio(path);
        }
        List<String> cmd = new ArrayList<>();
        StringBuilder filter = new StringBuilder();
        StringBuilder streams = new StringBuilder();
        long duration = 0;
        for (int i = 0; i < videoPaths.size(); i++) {
            cmd.add("-i");
            cmd.add(videoPaths.get(i));
            filter.append('[').append(i).append(":v]scale=").append(size).append(",setsar=1[v").append(i).append("];");
            streams.append("[v").append(i).append(']').append(audio ? "[" + i + ":a]" : "");
            duration += MediaUtil.getDuration(videoPaths.get(i));
        }
        filter.append(streams).append("concat=n=").append(videoPaths.size()).append(":v=1:a=").append(audio ? 1 : 0)
                .append("[v]").append(audio ? "[a]" : "");
        cmd.addAll(args("-filter_complex", filter.toString(), "-map", "[v]"));
        if (audio) {
            cmd.addAll(args("-map", "[a]"));
        }
        run(cmd, duration, ".mp4", callback);
    }

    /**
     * Plays the video speed times as fast, its sound too (speed 0.5 to 100).
     */
    @Override
    public void speed(String videoPath, float speed, VideoProcessCallback callback) {
        List<String> cmd = args("-i", videoPath, "-filter:v", "setpts=PTS/" + speed);
        if (hasAudio(videoPath)) {
            cmd.addAll(args("-filter:a", "atempo=" + speed));
        }
        run(cmd, (long) (MediaUtil.getDuration(videoPath) / speed), ".mp4", callback);
    }

    private void run(List<String> cmd, long duration, String suffix, VideoProcessCallback callback) {
        String outPath = FileUtil.generateFilePath(WORK_DIR, suffix);
        cmd.add(outPath);
        EpEditor.execArgs(cmd, duration, new ReverseEditorListener(this, callback, outPath, null));
    }

    /**
     * The ffmpeg arguments, each kept whole (so a path may hold spaces), in a list that can grow.
     */
    private static List<String> args(String... args) {
        return new ArrayList<>(Arrays.asList(args));
    }

    private static boolean hasAudio(String path) {
        return "yes".equals(meta(path, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
    }

    private static String meta(String path, int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.extractMetadata(key);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing is left to free.
            }
        }
    }

    private static int even(int size) {
        return size / 2 * 2;
    }
}
