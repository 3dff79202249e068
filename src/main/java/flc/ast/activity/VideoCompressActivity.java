/*
 * Previews the video named by the static videoPath and re-encodes it at a resolution and bitrate
 * chosen on two sliders. It can also copy the current video to the public album and log it in a
 * stored history list. initData reads the duration and the file extension, and reads width, height
 * and bitrate on a background task. onResume then builds the player through setPlayer and starts
 * playback, with a once-a-second ticker moving the seek bar. A compress click scales the stored
 * metadata and passes it to the shared VideoProcessor; on success videoPath switches to the
 * output, which then plays.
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

import io.reactivex.rxjava3.core.ObservableEmitter;

import app.binding.VideoCompressBinding;

import bean.VideoRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import converter.ConverterProvider;

import com.google.gson.reflect.TypeToken;

import processor.VideoProcessCallback;
import processor.VideoProcessor;

import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoCompressActivity extends BaseAc<VideoCompressBinding> {

    /**
     * Static, and replaced by the output path after a successful compress, so a later save, or a
     * new instance of this activity, sees the output rather than the original.
     */
    public static String videoPath;
    /**
     * Null until setPlayer runs in onResume, and replaced by a new Handler on every resume;
     * startTime and stopTime both depend on it.
     */
    private Handler mHandler;
    /**
     * Duration in milliseconds; it feeds the total-time label and, divided by 1000, the seek bar
     * maximum.
     */
    private long videoLength;
    /**
     * width, height and bitrate stay 0 until the background metadata read returns a non-null
     * result, so a compress clicked before then, or with no metadata, sends zeros to the
     * processor.
     */
    private int width;
    private int height;
    private int bitrate;
    /**
     * The source file's extension with its leading dot; it becomes the suffix of the temp copy
     * made after compression.
     */
    private String format;

    @Override
    public int onCreate() {
        return R.layout.activity_video_compress;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // onClickCallback handles these three views, choosing by view id.
        mDataBinding.ivPlayStart.setOnClickListener(this);
        mDataBinding.tvCompressVideoDerive.setOnClickListener(this);
        mDataBinding.tvCompressVideo.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With no path, the duration, metadata and extension keep their defaults.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        videoLength = MediaUtil.getDuration(videoPath);
        //获取视频宽，高，码率
        RxUtil.create(new RxUtil.Callback<MediaMetadataInfo>() {

            @Override
            public void doBackground(ObservableEmitter<MediaMetadataInfo> e) {
                // Runs off the main thread, and the emitted info, which may be null, is delivered
                // to accept below.
                e.onNext(MediaUtil.getMediaMetadataInfo(videoPath));
            }

            @Override
            public void accept(MediaMetadataInfo mediaMetadataInfo) {
                if (mediaMetadataInfo != null) {
                    width = mediaMetadataInfo.getWidth();
                    height = mediaMetadataInfo.getHeight();
                    bitrate = mediaMetadataInfo.getBitrate();
                }
            }
        });
        //获取视频后缀
        String name = FileUtils.getFileName(videoPath);
        // The extension keeps its dot, so "clip.mp4" gives ".mp4". A name with no dot gives ".mp4".
        format = name.contains(".") ? name.substring(name.lastIndexOf("."), name.length()) : getString(R.string.unit_mp4);
    }

    /**
     * Ticks every 1000 ms on mHandler and reposts itself until stopTime removes it. Progress uses
     * whole seconds, as the maximum set in setPlayer does.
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
                // Toggles on the video's current state: a playing video is paused and the ticker
                // stops; otherwise playback and the ticker start. The icon swaps to match.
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
            case R.id.tvCompressVideo:
                // Each value is multiplied before the division by 100 so integer division keeps
                // precision: width 1920 at progress 50 gives 960. The bitrate product is a long, as
                // a high bitrate times the progress passes Integer.MAX_VALUE.
                videoCompress(width * mDataBinding.sbResolution.getProgress() / 100, height * mDataBinding.sbResolution.getProgress() / 100, (int) ((long) bitrate * mDataBinding.sbBitrate.getProgress() / 100));
                break;
            case R.id.tvCompressVideoDerive:
                saveVideo();
                break;
        }
    }

    private void startTime() {
        // post runs the first tick at once; after that the task reposts itself every 1000 ms.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private void saveVideo() {
        showDialog(getString(R.string.save_video_ing));
        // The copy starts 1000 ms after the dialog appears, on a new Handler rather than mHandler,
        // so stopTime does not cancel it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {

                    @Override
                    public void doBackground(ObservableEmitter<String> e) {
                        // Copies whichever file videoPath names now: the original, or the
                        // compressed output once a compress has succeeded.
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                        dismissDialog();
                        ToastUtils.showShort(getString(R.string.save_to_album));
                        // A record is added on every save, so saving the same file twice stores
                        // two entries with the same path.
                        saveRecord(videoPath);
                    }

                    @Override
                    public void accept(String path) {
                    }
                });
            }
        }, 1000);
    }

    /**
     * Builds one VideoRecord from the file name, the mm:ss duration, the size, today's date as
     * yyyy/MM/dd and the path. It reads the stored list through SPUtil by its generic type and
     * appends the record. With two records stored, three are written back; with none stored, or an
     * empty list, a one-element list is written.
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

    private void videoCompress(int width, int height, int bitrate) {
        VideoProcessor videoProcessor = ConverterProvider.videoProcessor;
        String sourcePath = videoPath;
        VideoProcessCallback cb = new VideoProcessCallback() {
            @Override
            public void onProgress(int progress) {
                // The dialog text is the label, the progress number and the percent unit joined
                // with no separator, and it is set again on each progress report.
                showDialog(getString(R.string.video_compress_ing) + progress + getString(R.string.unit_percent));
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(getString(R.string.video_compress_def));
                dismissDialog();
            }

            @Override
            public void onSuccess(String destPath) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.video_compress_suc));
                // This copy takes its extension from format; the playback below uses destPath, not
                // this copy.
                String temp = FileUtil.generateFilePath("/myTemp", format);
                FileUtils.copy(destPath, temp);
                // From here on, saveVideo copies this output instead of the source.
                videoPath = destPath;
                mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_zt);
                mDataBinding.videoView.setVideoPath(videoPath);
                mDataBinding.videoView.seekTo(1);
                mDataBinding.videoView.start();
                startTime();
            }
        };
        videoProcessor.compress(sourcePath, width, height, bitrate, cb);
    }

    private void setPlayer() {
        mHandler = new Handler();
        // The seek bar counts whole seconds: a 125000 ms video gives a maximum of 125, and any
        // part second is dropped.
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
                // Turns seconds back into milliseconds, so releasing the bar at 42 seeks to 42000
                // ms.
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
                // Puts the view back in its stopped state and leaves the video at 1 ms, so the
                // next start plays from the beginning.
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // setPlayer runs on every resume, so the path, listeners and handler are rebuilt and
        // playback restarts from the start whenever the activity returns to the foreground.
        setPlayer();
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivPlayStart.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the ticker stops here; this method does not pause the video view.
        stopTime();
    }
}
