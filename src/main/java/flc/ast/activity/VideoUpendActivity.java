/*
 * Plays the video at the static videoPath, reverses it on request and exports the current file to
 * the public album while logging a record of it. Each onResume rebuilds the player through
 * setPlayer and then starts playback and a once-a-second tick that moves the time label and seek
 * bar; onStop halts the tick. startUpend reverses the video into a new file through EpEditor, and
 * on success it replaces videoPath and plays the result. saveVideo copies whatever videoPath holds
 * at that moment, so after a reversal the reversed file is exported. Each export appends a
 * VideoRecord to a list kept through SPUtil.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import bocd.vgf.hfds.R;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import app.binding.VideoUpendBaseBinding;

import bean.VideoRecord;

import converter.ConverterProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import processor.VideoProcessCallback;
import processor.VideoProcessor;

import impl.ReverseEditorListener;
import impl.VideoProcessorImpl;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class VideoUpendActivity extends BaseAc<VideoUpendBaseBinding> {

    /**
     * Path shared by playback, reversal and export; a successful reversal overwrites it with the
     * reversed file.
     */
    public static String videoPath;
    /**
     * Duration in milliseconds, measured once in initData; both the seek bar max and the
     * total-time label derive from it.
     */
    private long videoLength;
    private Handler mHandler;
    /**
     * Refreshes the time label and seek bar now and then every second until stopTime. Progress
     * is in whole seconds, as the max set in setPlayer is.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.currentTimeText.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            // Integer division gives whole seconds, e.g. a position of 65400 ms sets progress 65.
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
        return R.layout.activity_video_upend;
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.playButton.setOnClickListener(this);
        mDataBinding.upendButton.setOnClickListener(this);
        mDataBinding.deriveButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With an empty path videoLength stays 0, so the seek bar max becomes 0.
        if (TextUtils.isEmpty(videoPath)) return;
        videoLength = MediaUtil.getDuration(videoPath);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // The pause icon shows while playing and icon_bf2 shows while paused; the tick is
            // started and stopped along with playback.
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
            case R.id.tvUpendVideo:
                startUpend();
                break;
            case R.id.tvUpendVideoDerive:
                saveVideo();
                break;
        }
    }

    private void startUpend() {
        VideoProcessor processor = ConverterProvider.videoProcessor;
        VideoProcessCallback callback = new VideoProcessCallback() {
            @Override
            public void onProgress(int progress) {
                // Each progress report shows the dialog again with new text, e.g. the label
                // followed by 45 and the percent unit.
                showDialog(getString(R.string.video_upend_ing) + progress + getString(R.string.unit_percent));
            }

            @Override
            public void onError(String message) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.upend_def));
            }

            @Override
            public void onSuccess(String outPath) {
                dismissDialog();
                // Later exports and seek-bar playback now use the reversed file.
                videoPath = outPath;
                mDataBinding.playButton.setImageResource(R.drawable.icon_zt);
                mDataBinding.videoView.setVideoPath(videoPath);
                // Seeking to 1 ms shows the first frame before playback starts.
                mDataBinding.videoView.seekTo(1);
                mDataBinding.videoView.start();
                startTime();
            }
        };
        // ReverseEditorListener takes the concrete implementation, so the provider's processor is
        // cast.
        VideoProcessorImpl processorImpl = (VideoProcessorImpl) processor;
        // Reverse both video and audio into a newly generated file.
        String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
        // The listener forwards reversal results to the callback together with outPath.
        EpEditor.reverse(videoPath, outPath, true, true,
                new ReverseEditorListener(processorImpl, callback, outPath, null));
    }

    private void saveVideo() {
        showDialog(getString(R.string.save_video_ing));

        // Starts one second after the dialog appears; RxUtil then runs the copy in doBackground.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                        dismissDialog();
                        ToastUtils.showShort(getString(R.string.save_to_album));
                        // The record is written only after the copy call returns.
                        saveRecord(videoPath);
                    }

                    @Override
                    public void accept(String s) {
                    }
                });
            }
        }, 1000);
    }

    /**
     * Builds one record holding the file name, the mm:ss duration, the size, today's date as
     * yyyy/MM/dd and the path.
     */
    private void saveRecord(String outPath) {
        List<VideoRecord> records = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        String date = TimeUtils.getNowString(sdf);
        records.add(new VideoRecord(FileUtils.getFileName(outPath),
                TimeUtil.getMmss(MediaUtil.getDuration(outPath)), FileUtils.getSize(outPath), date, outPath));
        List<VideoRecord> list = SPUtil.getObject(mContext, new TypeToken<List<VideoRecord>>() {
        }.getType());
        // A stored non-empty list gets the new record appended at its end; otherwise the
        // single-record list replaces whatever was stored.
        if (list != null && list.size() > 0) {
            list.addAll(records);
            SPUtil.putObject(mContext, list, new TypeToken<List<VideoRecord>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, records, new TypeToken<List<VideoRecord>>() {
            }.getType());
        }
    }

    /**
     * Runs on every onResume and creates a new mHandler each time; onStop has already removed the
     * tick from the previous one.
     */
    private void setPlayer() {
        mHandler = new Handler();
        // Seek bar max is in whole seconds, e.g. 95300 ms gives 95.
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
                // Seeks only when the thumb is released, converting seconds back to ms, e.g. 42 →
                // 42000.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        // At the end of playback the label and bar go back to zero, the player rewinds to 1 ms,
        // the play icon returns and the tick stops.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mDataBinding.currentTimeText.setText("00:00");
                mDataBinding.progressSeekBar.setProgress(0);
                mDataBinding.playButton.setImageResource(R.drawable.icon_bf2);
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
        // The player is rebuilt on each resume, and playback then restarts automatically from the
        // beginning.
        setPlayer();
        mDataBinding.videoView.seekTo(1);
        mDataBinding.playButton.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the tick is stopped here; pausing the video is left to the video view.
        stopTime();
    }
}
