/*
 * Abstract data binding base for the video splice screen. It holds the player, its seek bar and
 * time texts, the back, swap and derive controls, and two parallel sets of slot views. The
 * constructor only stores what it is given, so the subclass that calls it decides which view lands
 * in which field. Nothing here changes after construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the video splice layout as final fields, set once in the constructor: the
 * player, and for each of the two slots its thumbnail, delete button, content and add layouts.
 */
public abstract class VideoSpliceBinding extends ViewDataBinding {

    public final ImageView playButton;
    public final RoundImageView thumbnail1;
    public final RoundImageView thumbnail2;
    public final ImageView deleteButton1;
    public final ImageView deleteButton2;
    public final ImageView backButton;
    public final ImageView swapButton;
    public final StkRelativeLayout contentLayout1;
    public final StkRelativeLayout contentLayout2;
    public final StkRelativeLayout addLayout1;
    public final StkRelativeLayout addLayout2;
    public final SeekBar seekBar;
    public final TextView leftTimeText;
    public final TextView rightTimeText;
    public final TextView deriveButton;
    public final VideoView videoView;

    /**
     * Sixteen views follow the base triple. Several share a type, such as the four
     * StkRelativeLayouts and five ImageViews, so a misordered call compiles without error and
     * quietly puts views under the wrong fields.
     */
    public VideoSpliceBinding(Object bindingComponent,View view,int localFieldCount,ImageView playButton
    ,RoundImageView thumbnail1,RoundImageView thumbnail2,ImageView deleteButton1
    ,ImageView deleteButton2,ImageView backButton,ImageView swapButton
    ,StkRelativeLayout contentLayout1,StkRelativeLayout contentLayout2
    ,StkRelativeLayout addLayout1,StkRelativeLayout addLayout2,SeekBar seekBar
    ,TextView leftTimeText,TextView rightTimeText,TextView deriveButton,VideoView videoView) {
        // The base constructor records the binding component and root before any field is set. The
        // shown subclass passes zero as the local field count because it observes nothing.
        super(bindingComponent, view, localFieldCount);
        this.playButton = playButton;
        this.thumbnail1 = thumbnail1;
        this.thumbnail2 = thumbnail2;
        this.deleteButton1 = deleteButton1;
        this.deleteButton2 = deleteButton2;
        this.backButton = backButton;
        this.swapButton = swapButton;
        this.contentLayout1 = contentLayout1;
        this.contentLayout2 = contentLayout2;
        this.addLayout1 = addLayout1;
        this.addLayout2 = addLayout2;
        this.seekBar = seekBar;
        this.leftTimeText = leftTimeText;
        this.rightTimeText = rightTimeText;
        this.deriveButton = deriveButton;
        this.videoView = videoView;
    }
}
