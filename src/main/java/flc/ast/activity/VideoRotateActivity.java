/*
 * Plays one video, whose path is held in the static videoPath, and lets the user rotate or flip it
 * through ConverterProvider.videoProcessor, then export it and log it as a VideoRecord. initData
 * reads the duration once. onResume then builds the player in setPlayer, starts playback and
 * starts the once-a-second ticker, and onStop removes the ticker. A successful rotation replaces
 * videoPath with the output, so later rotations and the export work on the newest file. mHandler
 * is only created in setPlayer, so startTime and stopTime depend on onResume having run first.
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
import com.blankj.utilcode.util.TimeUtils;

import flc.ast.BaseAc;

import bean.VideoRecord;

import io.reactivex.rxjava3.core.ObservableEmitter;

import app.binding.VideoRotateBindingBase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import converter.ConverterProvider;

import com.google.gson.reflect.TypeToken;

import processor.VideoProcessCallback;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoRotateActivity extends BaseAc<VideoRotateBindingBase> {

    /**
     * Public and static, so its value outlives any one instance of this class. initData,
     * setPlayer, startRotate and saveVideo all read it, and a successful rotation overwrites it
     * with the output path.
     */
    public static String videoPath;
    /**
     * Replaced by a new Handler on every setPlayer call, that is on every onResume. The ticker is
     * posted to and removed from whichever instance is current.
     */
    private Handler mHandler;
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.leftTimeText.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            // Progress is in whole seconds, as the seek bar's max in setPlayer is, so both are in
            // one unit.
            mDataBinding.seekBar.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            // The ticker reposts itself, so it runs until stopTime removes it. Without that
            // removal the text and seek bar would keep updating after a pause or a completed
            // playback.
            mHandler.postDelayed(this, 1000);
        }
    };
    /**
     * Divided by 1000 for the seek bar max, the same scaling the ticker applies to the play
     * position. Stays 0 when initData returns early.
     */
    private long videoLength;

    @Override
    public int onCreate() {
        return R.layout.activity_video_rotate;
    }

    /**
     * Sends the current videoPath to the processor with the given angle and flip flag. Each
     * onProgress call redraws the same dialog text with the new percent, for example the label
     * followed by 40 and the unit. An error closes the dialog and shows a toast. Success swaps in
     * the output and restarts playback.
     */
    private void startRotate(int degree, boolean flip) {
        // Shows 0 percent at once, so the dialog is up before the first progress callback arrives.
        showDialog(getString(R.string.rotate_video_ing) + "0" + getString(R.string.unit_percent));
        ConverterProvider.videoProcessor.rotate(videoPath, degree, flip, new VideoProcessCallback() {
            @Override
            public void onProgress(int percent) {
                showDialog(getString(R.string.rotate_video_ing) + percent + getString(R.string.unit_percent));
            }

            @Override
            public void onError(String errMsg) {
                dismissDialog();
                ToastUtils.showShort(R.string.rotate_video_def);
            }

            @Override
            public void onSuccess(String outPath) {
                dismissDialog();
                // Later rotations start from this output. Tapping turn-left twice feeds the second
                // call the result of the first.
                videoPath = outPath;
                mDataBinding.videoView.setVideoPath(videoPath);
                // Seeks to 1 ms so the new file opens at its start before start() plays it.
                mDataBinding.videoView.seekTo(1);
                mDataBinding.playButton.setImageResource(R.drawable.icon_zt);
                mDataBinding.videoView.start();
                startTime();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the handler, the seek bar range, the time texts and the listeners from
        // videoLength and the current videoPath each time the screen resumes.
        setPlayer();
        mDataBinding.videoView.seekTo(1);
        mDataBinding.playButton.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the ticker here stops it from updating views while the screen is not visible.
        // onResume posts it again.
        stopTime();
    }

    /**
     * Builds one record from the name, the mm:ss duration, the size, a yyyy/MM/dd date and the
     * path. It appends the record to the list stored through SPUtil under the List<VideoRecord>
     * type. If nothing is stored, or the stored list is empty, the one-item list is written
     * instead. A path saved twice is appended twice, not merged.
     */
    private void saveRecord(String videoPath) {
        List<VideoRecord> recordList = new ArrayList<>();
        String date = TimeUtils.getNowString(new SimpleDateFormat("yyyy/MM/dd"));
        recordList.add(new VideoRecord(FileUtils.getFileName(videoPath), TimeUtil.getMmss(MediaUtil.getDuration(videoPath)), FileUtils.getSize(videoPath), date, videoPath));
        List<VideoRecord> lists = SPUtil.getObject(mContext, new TypeToken<List<VideoRecord>>() {
        }.getType());
        if (lists != null && lists.size() > 0) {
            lists.addAll(recordList);
            SPUtil.putObject(mContext, lists, new TypeToken<List<VideoRecord>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, recordList, new TypeToken<List<VideoRecord>>() {
            }.getType());
        }
    }

    /**
     * Shows the dialog, waits 1000 ms, then runs the copy off the main thread through RxUtil.
     * accept runs after the emitter fires: it closes the dialog, shows a toast and logs the
     * record.
     */
    private void saveVideo() {
        showDialog(getString(R.string.save_video_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // 转移私有文件到公共的媒体文件夹
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                        // Emitting is what triggers accept. accept does not use the emitted value.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_to_album);
                        // Logs videoPath as it stands, the same file that was passed to the copy
                        // step.
                        saveRecord(videoPath);
                    }
                });
            }
        }, 1000);
    }

    /**
     * Sizes the seek bar in whole seconds. A 95,000 ms video gives a max of 95, and releasing the
     * thumb at 30 seeks to 30,000 ms.
     */
    private void setPlayer() {
        mHandler = new Handler();
        mDataBinding.seekBar.setMax((int) (videoLength / 1000));
        mDataBinding.leftTimeText.setText("00:00");
        mDataBinding.rightTimeText.setText(" / " + TimeUtil.getMmss(videoLength));
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the drag ends, so moving the thumb does not trigger a seek at
                // every step.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        // On completion the texts and seek bar go back to zero, the play icon returns and the
        // video rewinds to 1 ms. The ticker is removed so it cannot overwrite the reset "00:00".
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.leftTimeText.setText("00:00");
                mDataBinding.seekBar.setProgress(0);
                mDataBinding.playButton.setImageResource(R.drawable.icon_bf2);
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    private void startTime() {
        // Posting with no delay gives the first update at once rather than after a second. Needs
        // mHandler, which setPlayer creates.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Drops the ticker's pending post. Calling it when nothing is pending has no effect.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Clicks on these views go to onClickCallback, which matches them by view id.
        mDataBinding.playButton.setOnClickListener(this);
        mDataBinding.turnRightLayout.setOnClickListener(this);
        mDataBinding.turnLeftLayout.setOnClickListener(this);
        mDataBinding.flipHorizontalLayout.setOnClickListener(this);
        mDataBinding.flipVerticalLayout.setOnClickListener(this);
        mDataBinding.titleText.setOnClickListener(this);
    }

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }

    @Override
    public void onClickCallback(View view) {
        // The ids map to calls as follows: turn-right passes 270, turn-left passes 90, the
        // horizontal-flip layout passes 180 with no flip, and the vertical-flip layout passes 0
        // with flip set. The title text starts the export.
        switch (view.getId()) {
            case R.id.ivPlayStart:
                // Toggles on the player's current state. icon_zt is shown while playing and
                // icon_bf2 while paused, and the ticker starts and stops with playback.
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
            case R.id.llTurnRight:
                startRotate(270, false);
                break;
            case R.id.llTurnLeft:
                startRotate(90, false);
                break;
            case R.id.llFlipHor:
                startRotate(180, false);
                break;
            case R.id.llFlipVer:
                startRotate(0, true);
                break;
            case R.id.tvVideoRotateDerive:
                saveVideo();
                break;
        }
    }

    @Override
    public void initData() {
        // With no path, videoLength stays 0, so the seek bar max is 0 and the total time comes
        // from getMmss(0).
        if (TextUtils.isEmpty(videoPath)) return;
        videoLength = MediaUtil.getDuration(videoPath);
    }
}
