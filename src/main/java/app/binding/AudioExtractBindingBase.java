/*
 * Base binding for the audio extraction screen that keeps eight views of one inflated layout in
 * public final fields, so callers read them directly instead of looking them up by id. Whatever
 * subclass builds it must pass the views in the constructor's parameter order, and the fields
 * cannot be reassigned later.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the audio extraction layout as final fields, set once in the constructor.
 */
public abstract class AudioExtractBindingBase extends ViewDataBinding {

    public final ImageView backButton;
    public final ImageView playButton;
    public final SeekBar progressBar;
    public final TextView extractButton;
    public final TextView deriveButton;
    public final TextView currentTimeText;
    public final TextView totalTimeText;
    public final VideoView videoView;

    /**
     * localFieldCount goes to ViewDataBinding unchanged. The views are stored as given, with no
     * null check, and the two ImageViews and the four TextViews are told apart only by position.
     */
    public AudioExtractBindingBase(Object bindingComponent,View view,int localFieldCount,ImageView backButton
    ,ImageView playButton,SeekBar progressBar,TextView extractButton,TextView deriveButton
    ,TextView currentTimeText,TextView totalTimeText,VideoView videoView) {
        super(bindingComponent, view, localFieldCount);
        this.backButton = backButton;
        this.playButton = playButton;
        this.progressBar = progressBar;
        this.extractButton = extractButton;
        this.deriveButton = deriveButton;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
        this.videoView = videoView;
    }
}
