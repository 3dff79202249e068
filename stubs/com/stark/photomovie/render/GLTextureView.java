// Stand-in for GLTextureView of the stark photo movie library (com.stark.photomovie), which no registry serves.
package com.stark.photomovie.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The view the movie preview is drawn in: a plain TextureView that holds its renderer.
 */
public class GLTextureView extends TextureView {
    private GLMovieRenderer renderer;

    public GLTextureView(Context context) {
        super(context);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderer(GLMovieRenderer renderer) {
        this.renderer = renderer;
    }

    public GLMovieRenderer getRenderer() {
        return renderer;
    }
}
