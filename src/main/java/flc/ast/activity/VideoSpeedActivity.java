/*
 * Speed-change screen for the video in the static videoPath. initView labels five speed buttons
 * from a string array, stores each parsed value in its tag, and selects the third. initData reads
 * the duration, which onResume uses to set up the seek bar and time texts before starting
 * playback. A Handler-posted runnable refreshes the time and seek bar each second while playing
 * and is removed on pause, completion and onStop. Derive sends the selected speed to the shared
 * processor, shows progress in a dialog, then copies the output to the public album and appends a
 * record in the background.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import bocd.vgf.hfds.R;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import app.binding.VideoSpeedBindingBase;

import bean.VideoRecord;

import converter.ConverterProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import processor.VideoProcessCallback;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * Plays the video at videoPath; derive makes a copy at the chosen speed, saves it to the public album
 * and the stored record list.
 */
public class VideoSpeedActivity extends BaseAc<VideoSpeedBindingBase> {

    public static String videoPath;
    private long videoLength;
    private float speed = 1f;
    private TextView[] speedViews;
    private Handler mHandler;
    /**
     * Reposts itself every 1000 ms, so a single post from startTime keeps it running until
     * stopTime removes it. The seek bar counts whole seconds, so 65400 ms shows as progress 65.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.currentTimeText.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.progressSeekBar.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_speed;
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(v -> onBackPressed());
        mDataBinding.playButton.setOnClickListener(this);
        mDataBinding.deriveButton.setOnClickListener(this);
        // These five views take the first five values of R.array.ve_play_speed in order. The array
        // needs at least five entries, or the loop throws ArrayIndexOutOfBoundsException.
        speedViews = new TextView[]{mDataBinding.tvSpeed1, mDataBinding.tvSpeed2, mDataBinding.tvSpeed3,
                mDataBinding.tvSpeed4, mDataBinding.tvSpeed5};
        String[] speeds = getResources().getStringArray(R.array.ve_play_speed);
        for (int i = 0; i < speedViews.length; i++) {
            speedViews[i].setText(speeds[i] + "x");
            // Each value is parsed once and kept as a Float tag, which selectSpeed reads back
            // instead of parsing the label. For example, a string 1.5 gives the label 1.5x and the
            // tag 1.5f.
            speedViews[i].setTag(Float.parseFloat(speeds[i]));
            speedViews[i].setOnClickListener(this);
        }
        // The field's starting value of 1f is overwritten here by the third button's tag.
        selectSpeed(speedViews[2]);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;
        videoLength = MediaUtil.getDuration(videoPath);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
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
            case R.id.tvVideoSpeedDerive:
                startSpeed();
                break;
            default:
                // This branch casts the view to TextView and reads its tag as a Float, so any view
                // that reaches it must be one of the speed texts.
                selectSpeed((TextView) view);
                break;
        }
    }

    /**
     * Resets all five backgrounds before marking one, so exactly one speed shows as selected.
     */
    private void selectSpeed(TextView view) {
        for (TextView speedView : speedViews) {
            speedView.setBackgroundResource(R.drawable.shape_speed2);
        }
        view.setBackgroundResource(R.drawable.shape_speed1);
        speed = (float) view.getTag();
    }

    private void startSpeed() {
        ConverterProvider.videoProcessor.speed(videoPath, speed, new VideoProcessCallback() {
            @Override
            public void onProgress(int progress) {
                // Each progress callback calls showDialog again with the new text. For example, 42
                // gives the speed text, then 42, then the percent unit.
                showDialog(getString(R.string.speed_ing) + progress + getString(R.string.unit_percent));
            }

            @Override
            public void onError(String message) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.speed_def));
            }

            @Override
            public void onSuccess(String outPath) {
                showDialog(getString(R.string.save_video_ing));
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // The copy and the record both run off the main thread, copy first, and
                        // the record points at outPath.
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, outPath);
                        saveRecord(outPath);
                        emitter.onNext(outPath);
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(getString(R.string.save_to_album));
                    }
                });
            }
        });
    }

    /**
     * Appends one record for outPath to the list stored under the List<VideoRecord> type.
     */
    private void saveRecord(String outPath) {
        List<VideoRecord> list = SPUtil.getObject(mContext, new TypeToken<List<VideoRecord>>() {
        }.getType());
        if (list == null) {
            list = new ArrayList<>();
        }
        // The record's time holds only the current date, with no clock time.
        String date = TimeUtils.getNowString(new SimpleDateFormat("yyyy/MM/dd"));
        list.add(new VideoRecord(FileUtils.getFileName(outPath),
                TimeUtil.getMmss(MediaUtil.getDuration(outPath)), FileUtils.getSize(outPath), date, outPath));
        SPUtil.putObject(mContext, list, new TypeToken<List<VideoRecord>>() {
        }.getType());
    }

    private void setPlayer() {
        mHandler = new Handler();
        // The max is the length in whole seconds with the remainder dropped, so 125900 ms gives
        // 125.
        mDataBinding.progressSeekBar.setMax((int) (videoLength / 1000));
        mDataBinding.currentTimeText.setText("00:00");
        mDataBinding.totalTimeText.setText(" / " + TimeUtil.getMmss(videoLength));
        mDataBinding.progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the drag ends, converting seconds back to milliseconds, so
                // progress 30 seeks to 30000.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mDataBinding.currentTimeText.setText("00:00");
                mDataBinding.progressSeekBar.setProgress(0);
                mDataBinding.playButton.setImageResource(R.drawable.icon_bf2);
                // Rewinds to 1 ms and stops the ticker, so the next play starts from the
                // beginning.
                mediaPlayer.seekTo(1);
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

    @Override
    public void onResume() {
        super.onResume();
        // setPlayer runs on every resume and creates a new Handler each time. stopTime in onStop
        // removes the runnable from the old Handler before it is replaced.
        setPlayer();
        mDataBinding.playButton.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTime();
    }
}
