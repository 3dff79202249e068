/*
 * Base binding for the video to GIF screen, keeping eleven views of one layout in public final
 * fields set once by the constructor. The speed bar is an IndicatorSeekBar from a widget library,
 * while playback progress uses the platform SeekBar, so the two fields are not interchangeable.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.warkiz.widget.IndicatorSeekBar;

/**
 * Holds the views of the video to GIF layout as final fields, set once in the constructor.
 */
public abstract class GifConvertBindingBase extends ViewDataBinding {

    public final ImageView ivBack;
    public final ImageView ivPlayStart;
    public final IndicatorSeekBar sbSpeed;
    public final SeekBar sbProgress;
    public final TextView tvFps1;
    public final TextView tvFps2;
    public final TextView tvFps3;
    public final TextView tvGifConvertDerive;
    public final TextView tvPlayTime;
    public final TextView tvTotalTime;
    public final VideoView videoView;

    /**
     * The views are stored in parameter order with no checks. The six TextViews, three of them fps
     * choices, differ only by position, so a subclass that passes them out of order still
     * compiles.
     */
    public GifConvertBindingBase(Object bindingComponent,View view,int localFieldCount,ImageView ivBack
    ,ImageView ivPlayStart,IndicatorSeekBar sbSpeed,SeekBar sbProgress,TextView tvFps1
    ,TextView tvFps2,TextView tvFps3,TextView tvGifConvertDerive,TextView tvPlayTime
    ,TextView tvTotalTime,VideoView videoView) {
        super(bindingComponent, view, localFieldCount);
        this.ivBack = ivBack;
        this.ivPlayStart = ivPlayStart;
        this.sbSpeed = sbSpeed;
        this.sbProgress = sbProgress;
        this.tvFps1 = tvFps1;
        this.tvFps2 = tvFps2;
        this.tvFps3 = tvFps3;
        this.tvGifConvertDerive = tvGifConvertDerive;
        this.tvPlayTime = tvPlayTime;
        this.tvTotalTime = tvTotalTime;
        this.videoView = videoView;
    }
}
