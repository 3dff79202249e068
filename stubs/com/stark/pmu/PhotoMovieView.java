// Stand-in for PhotoMovieView of the stark photo movie screens (com.stark.pmu), which no registry serves.
package com.stark.pmu;

import com.stark.photomovie.render.GLTextureView;

/**
 * The screen a PhotoMoviePresenter works for; calls come on the main thread.
 */
public interface PhotoMovieView {
    /**
     * The view the movie preview is drawn in.
     */
    GLTextureView getGLTextureView();

    /**
     * The photos are being read; progress 0..1.
     */
    void onPreparingPhoto(float progress);

    /**
     * The photos are ready: how many there are, and the position of the one shown first.
     */
    void onPreparedPhoto(int order, int position);

    /**
     * No photo can be used.
     */
    void onPreparedError();
}
