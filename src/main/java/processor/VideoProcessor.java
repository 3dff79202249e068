/*
 * The contract the tools use for each edit. Results come back through a VideoProcessCallback,
 * which receives progress, an error message or the new file's path.
 */
package processor;

import java.util.List;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.video.VideoFormat;

/**
 * The video edits the tools ask for; each writes a new file and leaves its input untouched.
 */
public interface VideoProcessor {

    void extractAudio(String videoPath, AudioFormat format, VideoProcessCallback callback);

    void process(String videoPath, int width, int height, int fps, float speed, VideoProcessCallback callback);

    void convert(String videoPath, int width, int height, int bitrate, VideoProcessCallback callback);

    void compress(String videoPath, int width, int height, int bitrate, VideoProcessCallback callback);

    void convert(String videoPath, VideoFormat format, VideoProcessCallback callback);

    /**
     * In the implementation, flip selects a vertical flip, and otherwise degree chooses the
     * rotation.
     */
    void rotate(String videoPath, int degree, boolean flip, VideoProcessCallback callback);

    /**
     * The paths are joined in list order.
     */
    void splice(List<String> videoPaths, VideoProcessCallback callback);

    void speed(String videoPath, float speed, VideoProcessCallback callback);
}
