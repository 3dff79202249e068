/*
 * Holds the rotate screen's eleven views as final public fields: play and back images, four rotate
 * and flip layouts, a seek bar, three texts and the VideoView. VideoRotateBinding fills them once
 * from its cast slots, and callers reach the views only through these fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

public abstract class VideoRotateBindingBase extends ViewDataBinding {

    public final ImageView playButton;
    public final ImageView backButton;
    /**
     * Receives slot 10 from VideoRotateBinding.
     */
    public final StkLinearLayout flipHorizontalLayout;
    /**
     * Receives slot 11 from VideoRotateBinding.
     */
    public final StkLinearLayout flipVerticalLayout;
    /**
     * Receives slot 8 from VideoRotateBinding.
     */
    public final StkLinearLayout turnLeftLayout;
    /**
     * Receives slot 9 from VideoRotateBinding.
     */
    public final StkLinearLayout turnRightLayout;
    public final SeekBar seekBar;
    public final TextView leftTimeText;
    public final TextView rightTimeText;
    /**
     * Receives slot 2 from VideoRotateBinding.
     */
    public final TextView titleText;
    public final VideoView videoView;

    public VideoRotateBindingBase(Object bindingComponent,View view,int localFieldCount,ImageView playButton
    ,ImageView backButton,StkLinearLayout flipHorizontalLayout,StkLinearLayout flipVerticalLayout
    ,StkLinearLayout turnLeftLayout,StkLinearLayout turnRightLayout,SeekBar seekBar
    ,TextView leftTimeText,TextView rightTimeText,TextView titleText
    ,VideoView videoView) {
        // localFieldCount is forwarded to ViewDataBinding unchanged; the subclass shown passes 0.
        super(bindingComponent, view, localFieldCount);
        this.playButton = playButton;
        this.backButton = backButton;
        this.flipHorizontalLayout = flipHorizontalLayout;
        this.flipVerticalLayout = flipVerticalLayout;
        this.turnLeftLayout = turnLeftLayout;
        this.turnRightLayout = turnRightLayout;
        this.seekBar = seekBar;
        this.leftTimeText = leftTimeText;
        this.rightTimeText = rightTimeText;
        this.titleText = titleText;
        this.videoView = videoView;
    }
}
