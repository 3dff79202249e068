/*
 * Previews the video named by the static videoPath and converts it to one of five container
 * formats chosen from a row of buttons. Each format button clears every highlight, highlights
 * itself and stores a lowercase key in selFormat. The export button maps that key to a VideoFormat
 * through getFormat and passes it to the shared VideoProcessor. On success the output is copied to
 * the public album and appended to the stored history list. Playback works as on the compress
 * screen: setPlayer runs on every resume, and a one-second ticker drives the seek bar and time
 * label.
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

import app.binding.VideoFormatBinding;

import bean.VideoRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import converter.ConverterProvider;

import com.google.gson.reflect.TypeToken;

import processor.VideoProcessCallback;
import processor.VideoProcessor;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoFormatActivity extends BaseAc<VideoFormatBinding> {

    /**
     * Static; conversion never changes it, so every export starts from the same source file.
     */
    public static String videoPath;
    /**
     * Created anew in setPlayer on each resume; startTime and stopTime need onResume to have run
     * first.
     */
    private Handler mHandler;
    private long videoLength;
    /**
     * Empty until a format button is pressed; getFormat treats any value it does not recognise,
     * including empty, as MP4.
     */
    private String selFormat = "";

    @Override
    public int onCreate() {
        return R.layout.activity_video_format;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.tvFormatMov.setOnClickListener(this);
        mDataBinding.tvFormatAvi.setOnClickListener(this);
        mDataBinding.tvFormatMkv.setOnClickListener(this);
        mDataBinding.tvFormatMp4.setOnClickListener(this);
        mDataBinding.tvFormat3gp.setOnClickListener(this);
        mDataBinding.tvVideoFormatDerive.setOnClickListener(this);
        mDataBinding.ivPlayStart.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // Only the duration, in milliseconds, is read here; the player is set up later in
        // onResume.
        videoLength = MediaUtil.getDuration(videoPath);
    }

    /**
     * Ticks every 1000 ms on mHandler and reposts itself until stopTime removes it. Progress uses
     * whole seconds, the unit that setPlayer used for the maximum.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.sbPlay.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPlayStart:
                // Pauses and stops the ticker if the video is playing, otherwise starts both, and
                // swaps the icon to match.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_bf2);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_zt);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.tvFormatMp4:
                // Clearing all five first leaves exactly one button highlighted, the last one
                // pressed.
                clearSelection();
                mDataBinding.tvFormatMp4.setBackgroundResource(R.drawable.shape_speed1);
                selFormat = "mp4";
                break;
            case R.id.tvFormatAvi:
                clearSelection();
                mDataBinding.tvFormatAvi.setBackgroundResource(R.drawable.shape_speed1);
                selFormat = "avi";
                break;
            case R.id.tvFormatMkv:
                clearSelection();
                mDataBinding.tvFormatMkv.setBackgroundResource(R.drawable.shape_speed1);
                selFormat = "mkv";
                break;
            case R.id.tvFormat3gp:
                clearSelection();
                mDataBinding.tvFormat3gp.setBackgroundResource(R.drawable.shape_speed1);
                selFormat = "3gp";
                break;
            case R.id.tvFormatMov:
                clearSelection();
                mDataBinding.tvFormatMov.setBackgroundResource(R.drawable.shape_speed1);
                selFormat = "mov";
                break;
            case R.id.tvVideoFormatDerive:
                // getFormat runs at click time, so pressing export before choosing a button
                // converts to MP4.
                convertVideo(getFormat());
                break;
        }
    }

    /**
     * Maps selFormat to the library enum by exact, case-sensitive comparison: "3gp" gives
     * THREE_GP, while "" or "MP4" falls through to the MP4 default.
     */
    private VideoFormat getFormat() {
        VideoFormat format = VideoFormat.MP4;
        if (selFormat.equals("mp4")) {
            format = VideoFormat.MP4;
        } else if (selFormat.equals("avi")) {
            format = VideoFormat.AVI;
        } else if (selFormat.equals("mkv")) {
            format = VideoFormat.MKV;
        } else if (selFormat.equals("3gp")) {
            format = VideoFormat.THREE_GP;
        } else if (selFormat.equals("mov")) {
            format = VideoFormat.MOV;
        }
        return format;
    }

    private void convertVideo(VideoFormat format) {
        VideoProcessor videoProcessor = ConverterProvider.videoProcessor;
        String sourcePath = videoPath;
        VideoProcessCallback cb = new VideoProcessCallback() {
            @Override
            public void onProgress(int progress) {
                // The label, the progress number and the percent unit are joined with no separator
                // and shown again on each report.
                showDialog(getString(R.string.save_video_ing) + progress + getString(R.string.unit_percent));
            }

            @Override
            public void onError(String msg) {
                dismissDialog();
                ToastUtils.showShort(R.string.conv_def);
            }

            @Override
            public void onSuccess(String destPath) {
                dismissDialog();
                // The output is copied to the public album, while the record saved next keeps
                // destPath, the processor's own output location.
                FileP2pUtil.copyPrivateVideoToPublic(mContext, destPath);
                ToastUtils.showShort(getString(R.string.save_to_album));
                // A record is added on each success, so converting twice adds two entries even for
                // the same format.
                saveRecord(destPath);
            }
        };
        videoProcessor.convert(sourcePath, format, cb);
    }

    private void clearSelection() {
        mDataBinding.tvFormatMp4.setBackgroundResource(R.drawable.shape_speed2);
        mDataBinding.tvFormatMkv.setBackgroundResource(R.drawable.shape_speed2);
        mDataBinding.tvFormat3gp.setBackgroundResource(R.drawable.shape_speed2);
        mDataBinding.tvFormatAvi.setBackgroundResource(R.drawable.shape_speed2);
        mDataBinding.tvFormatMov.setBackgroundResource(R.drawable.shape_speed2);
    }

    /**
     * Appends one record (name, mm:ss duration, size, yyyy/MM/dd date, path) to the list stored
     * through SPUtil under its generic type; when nothing or an empty list is stored, a
     * one-element list is written instead.
     */
    private void saveRecord(String path) {
        List<VideoRecord> videoRecords = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        String time = TimeUtils.getNowString(simpleDateFormat);
        VideoRecord videoRecord = new VideoRecord(FileUtils.getFileName(path), TimeUtil.getMmss(MediaUtil.getDuration(path)), FileUtils.getSize(path), time, path);
        videoRecords.add(videoRecord);
        List<VideoRecord> recordList = SPUtil.getObject(mContext, new TypeToken<List<VideoRecord>>() {
        }.getType());
        if (recordList != null && recordList.size() > 0) {
            recordList.addAll(videoRecords);
            SPUtil.putObject(mContext, recordList, new TypeToken<List<VideoRecord>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, videoRecords, new TypeToken<List<VideoRecord>>() {
            }.getType());
        }
    }

    private void setPlayer() {
        mHandler = new Handler();
        // The seek bar counts whole seconds, so a 90500 ms video gives a maximum of 90.
        mDataBinding.sbPlay.setMax((int) (videoLength / 1000));
        mDataBinding.tvCurrentTime.setText("00:00");
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(videoLength));
        mDataBinding.sbPlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in seconds, so a release at 30 seeks to 30000 ms.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvCurrentTime.setText("00:00");
                mDataBinding.sbPlay.setProgress(0);
                mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_bf2);
                // Resets the label, bar and icon and leaves the video at 1 ms, so the next start
                // plays from the beginning.
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, rebuilding the handler, listeners and path, so playback restarts
        // from the start each time the activity comes back.
        setPlayer();
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the ticker stops; this method does not pause the video view.
        stopTime();
    }

    private void startTime() {
        // The first tick runs at once; the task then reposts itself every 1000 ms.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Removes any tick still queued on the current mHandler, which ends the repost loop.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }
}
