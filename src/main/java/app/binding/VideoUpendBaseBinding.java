/*
 * Abstract data binding base for the video upend screen. Its constructor stores eight ready views
 * in public final fields that the screen reads directly, with no lookups or logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the video upend layout: the player with its play button, seek bar and time texts, the
 * upend and derive texts and a back button.
 */
public abstract class VideoUpendBaseBinding extends ViewDataBinding {

    @NonNull public final ImageView playButton;

    @NonNull public final ImageView backButton;

    @NonNull public final SeekBar progressSeekBar;

    @NonNull public final TextView currentTimeText;

    @NonNull public final TextView totalTimeText;

    @NonNull public final TextView upendButton;

    @NonNull public final TextView deriveButton;

    @NonNull public final VideoView videoView;

    /**
     * Both the parameters and the fields are annotated NonNull, so a subclass must have found all
     * eight views in the inflated layout before calling. These annotations are checked only by
     * tooling, not at runtime.
     */
    public VideoUpendBaseBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull ImageView playButton, @NonNull ImageView backButton, @NonNull SeekBar progressSeekBar, @NonNull TextView currentTimeText, @NonNull TextView totalTimeText, @NonNull TextView upendButton, @NonNull TextView deriveButton, @NonNull VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        this.backButton = backButton;
        this.progressSeekBar = progressSeekBar;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
        this.upendButton = upendButton;
        this.deriveButton = deriveButton;
        this.videoView = videoView;
    }
}
