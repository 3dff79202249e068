/*
 * Abstract data binding base for the video speed screen: a subclass constructor hands in views it
 * has already found, and this constructor stores each one in a public final field so screen code
 * reads them directly. The five speed texts are separate fields, and callers group them
 * themselves.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the video speed layout as final fields, set once in the constructor.
 */
public abstract class VideoSpeedBindingBase extends ViewDataBinding {

    public final ImageView playButton;
    public final ImageView backButton;
    public final SeekBar progressSeekBar;
    public final TextView currentTimeText;
    public final TextView totalTimeText;
    public final TextView tvSpeed1;
    public final TextView tvSpeed2;
    public final TextView tvSpeed3;
    public final TextView tvSpeed4;
    public final TextView tvSpeed5;
    public final TextView deriveButton;
    public final VideoView videoView;

    /**
     * Parameters come in the same order as the fields. A subclass that passes two views of the
     * same type in swapped positions still compiles, and each view then ends up under the other's
     * name.
     */
    public VideoSpeedBindingBase(Object bindingComponent,View view,int localFieldCount,ImageView playButton
    ,ImageView backButton,SeekBar progressSeekBar,TextView currentTimeText,TextView totalTimeText
    ,TextView tvSpeed1,TextView tvSpeed2,TextView tvSpeed3,TextView tvSpeed4,TextView tvSpeed5
    ,TextView deriveButton,VideoView videoView) {
        super(bindingComponent, view, localFieldCount);
        this.playButton = playButton;
        this.backButton = backButton;
        this.progressSeekBar = progressSeekBar;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
        this.tvSpeed1 = tvSpeed1;
        this.tvSpeed2 = tvSpeed2;
        this.tvSpeed3 = tvSpeed3;
        this.tvSpeed4 = tvSpeed4;
        this.tvSpeed5 = tvSpeed5;
        this.deriveButton = deriveButton;
        this.videoView = videoView;
    }
}
