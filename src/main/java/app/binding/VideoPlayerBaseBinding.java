/*
 * Holds the layout's StandardGSYVideoPlayer in a final public field, set once from a subclass's
 * constructor call, so callers reach the player without a lookup.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class VideoPlayerBaseBinding extends ViewDataBinding {

    @NonNull public final StandardGSYVideoPlayer videoPlayer;

    public VideoPlayerBaseBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull StandardGSYVideoPlayer videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPlayer = videoPlayer;
    }
}
