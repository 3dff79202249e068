/*
 * Each EpEditor event becomes a Runnable handed to processor.post. Any file cleanup happens on the
 * calling thread first, before the callback is queued.
 */
package impl;

import com.blankj.utilcode.util.FileUtils;

import VideoHandle.OnEditorListener;
import processor.VideoProcessCallback;

/**
 * Relays an EpEditor run to a VideoProcessCallback on the main thread. A temporary file, when given,
 * is deleted once the run ends.
 */
public class ReverseEditorListener implements OnEditorListener {

    private final VideoProcessorImpl processor;
    private final VideoProcessCallback callback;
    private final String outPath;
    private final String tempPath;

    public ReverseEditorListener(VideoProcessorImpl processor, VideoProcessCallback callback, String outPath, String tempPath) {
        this.processor = processor;
        this.callback = callback;
        this.outPath = outPath;
        this.tempPath = tempPath;
    }

    @Override
    public void onSuccess() {
        FileUtils.delete(tempPath);
        processor.post(() -> callback.onSuccess(outPath));
    }

    @Override
    public void onFailure() {
        FileUtils.delete(tempPath);
        // A failed run also removes its partial output, so only successful edits leave a file.
        FileUtils.delete(outPath);
        processor.post(() -> callback.onError("ffmpeg failed: " + outPath));
    }

    @Override
    public void onProgress(float progress) {
        // Progress arrives as a fraction and is scaled and truncated; for example, 0.456 gives 45.
        processor.post(() -> callback.onProgress((int) (progress * 100)));
    }
}
