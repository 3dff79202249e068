/*
 * Plays a video given by the static videoPath and extracts its audio as MP3 through the shared
 * video processor, then copies the extracted file into a music folder. initData reads the duration
 * once. Every onResume rebuilds the player and autoplays it with a once-per-second updater for the
 * time label and seek bar, and onStop removes that updater. A successful extraction stores its
 * result in outPath, and the export button refuses to save until outPath is set.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import bocd.vgf.hfds.R;

import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import app.binding.AudioExtractBindingBase;

import java.util.ArrayList;

import converter.ConverterProvider;

import processor.VideoProcessCallback;
import processor.VideoProcessor;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class AudioExtActivity extends BaseAc<AudioExtractBindingBase> {

    /**
     * Source video, set before launch; if it is null or empty, initData skips the duration and
     * videoLength stays 0.
     */
    public static String videoPath;
    private Handler mHandler;
    /**
     * Duration of the video in milliseconds.
     */
    private long videoLength;
    /**
     * Path of the extracted audio; empty means nothing has been extracted yet, which blocks
     * saving.
     */
    private String outPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_audio_ext;
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioExtActivity.super.onBackPressed();
            }
        });
        mDataBinding.playButton.setOnClickListener(this);
        mDataBinding.extractButton.setOnClickListener(this);
        mDataBinding.deriveButton.setOnClickListener(this);
    }

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        videoLength = MediaUtil.getDuration(videoPath);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Toggles playback: pausing also stops the time updater, and starting restarts it.
            case R.id.ivPlayStart:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.playButton.setImageResource(R.drawable.icon_bf2);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.playButton.setImageResource(R.drawable.icon_zt);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.tvAudioExt:
                audioExt();
                break;
            case R.id.tvAudioExtDerive:
                if (outPath.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.please_ext_audio));
                } else {
                    saveAudio();
                }
                break;
        }
    }

    /**
     * Extracts with the first and only entry of a one-element format list, MP3. Progress rewrites
     * the progress dialog text as the extracting string, the number and the percent unit; success
     * closes the dialog and stores the output path, and an error closes it and shows a failure
     * toast.
     */
    private void audioExt() {
        VideoProcessor videoProcessor = ConverterProvider.videoProcessor;
        ArrayList<AudioFormat> formats = new ArrayList<>();
        formats.add(AudioFormat.MP3);
        videoProcessor.extractAudio(videoPath, formats.get(0), new VideoProcessCallback() {
            @Override
            public void onError(String message) {
                dismissDialog();
                ToastUtils.showShort(R.string.extract_def);
            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.extract_ing) + progress + getString(R.string.unit_percent));
            }

            @Override
            public void onSuccess(String path) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.extract_suc));
                outPath = path;
            }
        });
    }

    /**
     * Shows a progress dialog, waits 1000 ms, then copies outPath in the background to a new path
     * generated under "/MyMusic" with the extension taken from the unit_mp3 string. The dialog
     * dismissal and the toast run inside doBackground, since accept does nothing.
     */
    private void saveAudio() {
        showDialog(getString(R.string.save_audio_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> e) {
                        String newPath = FileUtil.generateFilePath("/MyMusic", getString(R.string.unit_mp3));
                        FileUtils.copy(outPath, newPath);
                        dismissDialog();
                        ToastUtils.showShort(getString(R.string.save_to_music));
                    }

                    @Override
                    public void accept(String path) {

                    }
                });
            }
        }, 1000);
    }

    /**
     * Copies the player position (ms) to the label as mm:ss and to the seek bar in whole seconds,
     * so 65300 ms sets 65. It then reposts itself every 1000 ms until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.currentTimeText.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.progressBar.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Sets up a new Handler, the seek bar range, the time labels, seeking, the source and
     * completion handling. A 125000 ms video gives a maximum of 125.
     */
    private void setPlayer() {
        mHandler = new Handler();
        // The seek bar works in seconds
        mDataBinding.progressBar.setMax((int) (videoLength / 1000));
        mDataBinding.currentTimeText.setText("00:00");
        mDataBinding.totalTimeText.setText(" / " + TimeUtil.getMmss(videoLength));
        mDataBinding.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Converts the seconds on the bar back to milliseconds for the player, seeking
                // only when the drag ends.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        // Positions the player at 1 ms, the start of the video.
        mDataBinding.videoView.seekTo(1);
        // At the end of playback the label, bar and play icon reset, the player returns to 1 ms
        // and the updater stops.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.currentTimeText.setText("00:00");
                mDataBinding.progressBar.setProgress(0);
                mDataBinding.playButton.setImageResource(R.drawable.icon_bf2);
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * The player is rebuilt and playback restarts from the beginning on every resume, not just the
     * first.
     */
    @Override
    public void onResume() {
        super.onResume();
        setPlayer();
        mDataBinding.videoView.seekTo(1);
        mDataBinding.playButton.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
        startTime();
    }

    /**
     * Only the updater is removed here; the video view itself is not paused.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopTime();
    }
}
