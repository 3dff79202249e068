/*
 * Base binding for the video format screen, keeping twelve views of one layout in public final
 * fields set once by the constructor. VideoFormatBindingImpl passes them from its slot array. The
 * views include five TextViews for the format choices mp4, mkv, avi, 3gp and mov, plus three other
 * TextViews.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the video format layout as final fields, set once in the constructor.
 */
public abstract class VideoFormatBinding extends ViewDataBinding {

    public final ImageView ivPlayStart;
    public final ImageView ivBack;
    public final SeekBar sbPlay;
    public final TextView tvFormat3gp;
    public final TextView tvFormatAvi;
    public final TextView tvFormatMkv;
    public final TextView tvFormatMov;
    public final TextView tvFormatMp4;
    public final TextView tvCurrentTime;
    public final TextView tvTotalTime;
    public final TextView tvVideoFormatDerive;
    public final VideoView videoView;

    /**
     * Unlike the other bases, ivPlayStart comes before ivBack here, and the Impl passes slot 4
     * first and slot 1 second to match. The eight TextViews can be told apart only by position.
     */
    public VideoFormatBinding(Object bindingComponent,View view,int localFieldCount,ImageView ivPlayStart
    ,ImageView ivBack,SeekBar sbPlay,TextView tvFormat3gp,TextView tvFormatAvi
    ,TextView tvFormatMkv,TextView tvFormatMov,TextView tvFormatMp4,TextView tvCurrentTime
    ,TextView tvTotalTime,TextView tvVideoFormatDerive,VideoView videoView) {
        super(bindingComponent, view, localFieldCount);
        this.ivPlayStart = ivPlayStart;
        this.ivBack = ivBack;
        this.sbPlay = sbPlay;
        this.tvFormat3gp = tvFormat3gp;
        this.tvFormatAvi = tvFormatAvi;
        this.tvFormatMkv = tvFormatMkv;
        this.tvFormatMov = tvFormatMov;
        this.tvFormatMp4 = tvFormatMp4;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.tvVideoFormatDerive = tvVideoFormatDerive;
        this.videoView = videoView;
    }
}
