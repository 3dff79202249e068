/*
 * Plays the video at the static videoPath in a VideoView with a once-per-second position readout,
 * lets the user pick an output frame rate and a playback speed, and converts the video through
 * ConverterProvider.videoProcessor. initData reads the duration into videoLength, which setPlayer
 * then uses for the seek bar range and the total-time label on every onResume. mFps and mSpeed are
 * written only by the rate buttons and the speed bar, and read only by startConvert. The Handler
 * created in setPlayer carries mTaskUpdateTime, which startTime and stopTime post and remove
 * around playback, pause, completion and onStop.
 */
package flc.ast.activity;

import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import bocd.vgf.hfds.R;

import com.blankj.utilcode.util.ToastUtils;
import com.warkiz.widget.IndicatorSeekBar;


import flc.ast.BaseAc;

import app.binding.GifConvertBindingBase;

import converter.ConverterProvider;

import processor.VideoProcessor;
import processor.VideoProcessCallback;

import java.io.IOException;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class GifConvertActivity extends BaseAc<GifConvertBindingBase> {


    public static String videoPath;
    /**
     * Duration in milliseconds, divided by 1000 for the seconds-based progress bar; it stays 0
     * when videoPath is empty.
     */
    private long videoLength;
    private Handler mHandler;
    private int mFps = 10;
    private float mSpeed = 1f;

    @Override
    public int onCreate() {
        return R.layout.activity_gif_convert;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mDataBinding.ivPlayStart.setOnClickListener(this);
        mDataBinding.tvGifConvertDerive.setOnClickListener(this);
        mDataBinding.tvFps1.setOnClickListener(this);
        mDataBinding.tvFps2.setOnClickListener(this);
        mDataBinding.tvFps3.setOnClickListener(this);
        String[] speeds = getResources().getStringArray(R.array.ve_play_speed);
        // Maps the bar's starting progress to a tick index: with progress 50, max 100 and 5 ticks,
        // 50/100*(5-1) = 2, so speeds[2] is parsed; the cast truncates toward zero.
        mSpeed = Float.parseFloat(speeds[(int) (mDataBinding.sbSpeed.getProgress() * 1f / mDataBinding.sbSpeed.getMax() * (mDataBinding.sbSpeed.getTickCount() - 1))]);
        mDataBinding.sbSpeed.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekParams seekParams) {
                // Only the released position counts; seekParams.index is the tick index and
                // selects directly from the same speeds array.
                String speed = speeds[seekParams.index];
                mSpeed = Float.parseFloat(speed);
            }
        });
    }

    @Override
    public void initData() {
        // With no path the duration read is skipped, so the progress bar max and the total-time
        // label are built from 0.
        if (TextUtils.isEmpty(videoPath)) return;
        videoLength = MediaUtil.getDuration(videoPath);
    }

    @Override
    public void onResume() {
        super.onResume();
        // setPlayer runs on every resume, replacing mHandler and setting the video source again,
        // so the timer always starts on the new handler.
        setPlayer();
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTime();
    }

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // The icon shows the opposite action: icon_bf2 while paused, icon_zt while playing, and
        // the timer follows the playback state.
        if (id == R.id.ivPlayStart) {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_bf2);
                mDataBinding.videoView.pause();
                stopTime();
            } else {
                mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_zt);
                mDataBinding.videoView.start();
                startTime();
            }
        } else if (id == R.id.tvFps1) {
            // Each rate button first resets all three backgrounds, then marks itself with
            // shape_speed1 and stores 5, 10 or 15 in mFps for the next conversion.
            clearSelection();
            mDataBinding.tvFps1.setBackgroundResource(R.drawable.shape_speed1);
            mFps = 5;
        } else if (id == R.id.tvFps2) {
            clearSelection();
            mDataBinding.tvFps2.setBackgroundResource(R.drawable.shape_speed1);
            mFps = 10;
        } else if (id == R.id.tvFps3) {
            clearSelection();
            mDataBinding.tvFps3.setBackgroundResource(R.drawable.shape_speed1);
            mFps = 15;
        } else if (id == R.id.tvGifConvertDerive) {
            startConvert();
        }
    }

    private void startConvert() {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(videoPath);
        // Dimensions come back as strings; a missing value gives null, which Integer.parseInt
        // rejects with a NumberFormatException.
        int width = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        try {
            mmr.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Halving happens at most once: 1920x1080 is 2,073,600 pixels, above 518,400, and becomes
        // 960x540; 960x540 is not above the limit and stays; 3840x2160 becomes 1920x1080, still
        // above it.
        int pixelCount = width * height;
        int maxPixelCount = 960 * 540;
        // halve the output size of large videos
        if (pixelCount > maxPixelCount) {
            width = width / 2;
            height = height / 2;
        }
        Log.e("TAG", "startConvert: " + mSpeed);
        VideoProcessor processor = ConverterProvider.videoProcessor;
        // Each onProgress shows the dialog with the percentage between two string resources; error
        // or success closes it, and success copies the output to public image storage before the
        // toast.
        processor.process(videoPath, width, height, mFps, mSpeed, new VideoProcessCallback() {
            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.save_video_ing) + progress + getString(R.string.unit_percent));
            }

            @Override
            public void onError(String err) {
                dismissDialog();
                ToastUtils.showShort(R.string.conv_def);
            }

            @Override
            public void onSuccess(String outFilePath) {
                dismissDialog();
                FileP2pUtil.copyPrivateImgToPublic(mContext, outFilePath);
                ToastUtils.showShort(getString(R.string.save_to_album));
            }
        });
    }

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // Reposts itself every 1000 ms until stopTime removes it; a position of 65,400 ms sets
            // the bar to 65.
            mDataBinding.tvPlayTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.sbProgress.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            mHandler.postDelayed(this, 1000L);
        }
    };

    /**
     * Creates the Handler that startTime and stopTime use, so it must run before either of them.
     */
    private void setPlayer() {
        //视频播放进度条设置
        mHandler = new Handler();
        // The max is in whole seconds, as are the updates in mTaskUpdateTime, so both stay on one
        // scale.
        mDataBinding.sbProgress.setMax((int) (videoLength / 1000));
        mDataBinding.tvPlayTime.setText("00:00");
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(videoLength));
        mDataBinding.sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Converts the bar's seconds back to milliseconds: progress 65 seeks to 65,000 ms.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });

        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        // At the end of playback the labels, bar and icon return to the start state, the player
        // goes back to 1 ms, and the timer is removed so the readout stays at 00:00.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvPlayTime.setText("00:00");
                mDataBinding.sbProgress.setProgress(0);
                mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_bf2);
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * Removes every pending post of the task from the current mHandler.
     */
    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private void clearSelection() {
        mDataBinding.tvFps1.setBackgroundResource(R.drawable.shape_speed2);
        mDataBinding.tvFps2.setBackgroundResource(R.drawable.shape_speed2);
        mDataBinding.tvFps3.setBackgroundResource(R.drawable.shape_speed2);
    }
}
