// Stand-in for OnEditorListener of the EpMedia video editor library (VideoHandle), which no registry serves.
package VideoHandle;

/**
 * Hears how one EpEditor run goes; the calls come on the editor's worker thread.
 */
public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /**
     * @param progress done part, 0..1
     */
    void onProgress(float progress);
}
