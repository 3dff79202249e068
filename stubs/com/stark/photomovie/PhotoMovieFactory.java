// Stand-in for PhotoMovieFactory of the stark photo movie library (com.stark.photomovie), which no registry serves.
package com.stark.photomovie;

/**
 * Kinds of photo movie; here only the transition types that the screens offer.
 */
public class PhotoMovieFactory {
    /**
     * The transition between two photos.
     */
    public enum PhotoMovieType {
        HORIZONTAL_TRANS,
        VERTICAL_TRANS,
        GRADIENT,
        WINDOW,
        THAW,
        SCALE,
        SCALE_TRANS
    }
}
