// Stand-in for PhotoMoviePlayer of the stark photo movie library (com.stark.photomovie), which no registry serves.
package com.stark.photomovie;

import android.content.Context;
import android.net.Uri;

/**
 * The preview player of a photo movie (a device): a plain stand-in that keeps the music it was
 * given.
 */
public class PhotoMoviePlayer {
    private Uri musicUri;

    public void setMusic(Context context, Uri musicUri) {
        this.musicUri = musicUri;
    }

    public Uri getMusicUri() {
        return musicUri;
    }
}
