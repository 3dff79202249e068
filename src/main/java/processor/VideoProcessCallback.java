package processor;

/**
 * Progress and outcome of one video edit, delivered on the main thread.
 */
public interface VideoProcessCallback {

    void onProgress(int progress);

    void onError(String message);

    void onSuccess(String outPath);
}
