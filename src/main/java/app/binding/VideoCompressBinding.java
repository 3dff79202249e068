/*
 * Base binding for the video compress screen that keeps ten views of one layout in public final
 * fields, assigned once by the constructor. VideoCompressBindingImpl fills it from its slot array,
 * and the fields follow the constructor's parameter order rather than slot order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the video compress layout as final fields, set once in the constructor: the
 * player, and the resolution and bitrate bars (0 to 100 percent).
 */
public abstract class VideoCompressBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final ImageView ivPlayStart;
    public final SeekBar sbBitrate;
    public final SeekBar sbPlay;
    public final SeekBar sbResolution;
    public final TextView tvCompressVideo;
    public final TextView tvCompressVideoDerive;
    /**
     * VideoCompressBindingImpl fills this from the view with id tvPlayLeft and tvTotalTime from
     * tvPlayRight; sbPlay comes from sbVideo.
     */
    public final TextView tvCurrentTime;
    public final TextView tvTotalTime;
    public final VideoView videoView;

    /**
     * Three SeekBars and four TextViews sit next to each other here, so only argument position
     * tells them apart.
     */
    public VideoCompressBinding(Object bindingComponent,View view,int localFieldCount,ImageView ivBack
    ,ImageView ivPlayStart,SeekBar sbBitrate,SeekBar sbPlay,SeekBar sbResolution
    ,TextView tvCompressVideo,TextView tvCompressVideoDerive,TextView tvCurrentTime
    ,TextView tvTotalTime,VideoView videoView) {
        super(bindingComponent, view, localFieldCount);
        this.ivBack = ivBack;
        this.ivPlayStart = ivPlayStart;
        this.sbBitrate = sbBitrate;
        this.sbPlay = sbPlay;
        this.sbResolution = sbResolution;
        this.tvCompressVideo = tvCompressVideo;
        this.tvCompressVideoDerive = tvCompressVideoDerive;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.videoView = videoView;
    }
}
