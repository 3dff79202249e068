// Stand-in for GLMovieRenderer of the stark photo movie library (com.stark.photomovie), which no registry serves.
package com.stark.photomovie.render;

import com.stark.photomovie.PhotoMovieFactory;
import com.stark.photomovie.filter.MovieFilter;

/**
 * The GL renderer of the movie preview: a plain stand-in that keeps the chosen filter and
 * transition.
 */
public class GLMovieRenderer {
    private final GLTextureView textureView;
    private MovieFilter movieFilter;
    private PhotoMovieFactory.PhotoMovieType movieType;

    /**
     * A renderer that draws into this view, which then holds it.
     */
    public GLMovieRenderer(GLTextureView textureView) {
        this.textureView = textureView;
        if (textureView != null) {
            textureView.setRenderer(this);
        }
    }

    public GLTextureView getTextureView() {
        return textureView;
    }

    public void setMovieFilter(MovieFilter movieFilter) {
        this.movieFilter = movieFilter;
    }

    public MovieFilter getMovieFilter() {
        return movieFilter;
    }

    public void setMovieType(PhotoMovieFactory.PhotoMovieType movieType) {
        this.movieType = movieType;
    }

    public PhotoMovieFactory.PhotoMovieType getMovieType() {
        return movieType;
    }
}
