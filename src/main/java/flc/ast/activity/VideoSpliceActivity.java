/*
 * Joins two videos into one through ConverterProvider.videoProcessor.splice while a VideoView
 * previews one of them. The videos sit in slots pathV1 and pathV2, each with its length. initData
 * seeds slot 1 from the static videoPath. The add buttons record which slot to fill and open
 * SelVideoActivity, and onActivityResult fills that slot and switches the preview. Delete clears a
 * slot, swap exchanges the two, and export splices them, hands the output to FileP2pUtil, copies
 * it under /myTemp and logs that copy through SPUtil. As on the rotate screen, mHandler exists
 * only after onResume has run setPlayer.
 */
package flc.ast.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import bocd.vgf.hfds.R;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import flc.ast.BaseAc;

import bean.VideoRecord;

import io.reactivex.rxjava3.core.ObservableEmitter;

import app.binding.VideoSpliceBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import converter.ConverterProvider;

import com.google.gson.reflect.TypeToken;

import processor.VideoProcessCallback;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoSpliceActivity extends BaseAc<VideoSpliceBinding> {

    /**
     * Public and static. initData reads it to seed slot 1, setPlayer loads it into the preview,
     * and onActivityResult overwrites it with whichever slot the preview shows.
     */
    public static String videoPath;
    /**
     * An empty string marks an empty slot. Delete resets a slot to "", and swap and export test
     * both slots with TextUtils.isEmpty.
     */
    private String pathV1 = "";
    private String pathV2 = "";
    // true while picking the first video, false for the second
    private boolean isSelectingFirst = false;
    /**
     * Boxed lengths, null until initData or onActivityResult fills the slot. Swap moves them
     * together with the paths.
     */
    private Long lengthV1;
    private Long lengthV2;
    /**
     * Scratch list, cleared and refilled from the two slots on every export.
     */
    private List<String> listSplice = new ArrayList<>();
    private Handler mHandler;
    /**
     * Runs once a second while playing. It updates the elapsed time and seek bar in whole seconds,
     * as the max is, then reposts itself until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.leftTimeText.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.seekBar.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            mHandler.postDelayed(this, 1000);
        }
    };
    /**
     * Duration of the video shown in the preview, set by initData and onActivityResult. It also
     * sizes the seek bar.
     */
    private long videoLength;

    @Override
    public int onCreate() {
        return R.layout.activity_video_splice;
    }

    /**
     * Puts slot 1 and then slot 2 into a fresh ArrayList and passes it to splice. No dialog is
     * shown until the first onProgress call. On success, the output is handed to FileP2pUtil on a
     * background thread and also copied to a new path under /myTemp, and that copy is the one
     * logged.
     */
    private void saveVideo() {
        listSplice.clear();
        listSplice.add(pathV1);
        listSplice.add(pathV2);
        if (listSplice.size() != 2) {
            ToastUtils.showShort(R.string.please_sel_two_video);
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        for (String item : listSplice) {
            list.add(item);
        }
        ConverterProvider.videoProcessor.splice(list, new VideoProcessCallback() {
            @Override
            public void onProgress(int percent) {
                showDialog(getString(R.string.save_video_ing) + percent + getString(R.string.unit_percent));
            }

            @Override
            public void onError(String errMsg) {
                dismissDialog();
                // Re-enables the export button that onClickCallback disabled, so the user can try
                // again. accept does the same after a success.
                mDataBinding.deriveButton.setEnabled(true);
                ToastUtils.showShort(R.string.save_failure);
            }

            @Override
            public void onSuccess(String outPath) {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // 转移私有文件到公共的媒体文件夹
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, outPath);
                        // Asks FileUtil for a new file path under /myTemp with the mp4 unit string
                        // as its ending, then copies the splice output there.
                        String filePath = FileUtil.generateFilePath("/myTemp", getString(R.string.unit_mp4));
                        FileUtils.copy(outPath, filePath);
                        // The copy's path goes to accept, so the record points at the /myTemp file
                        // rather than at outPath.
                        emitter.onNext(filePath);
                    }

                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        mDataBinding.deriveButton.setEnabled(true);
                        ToastUtils.showShort(getString(R.string.save_to_album));
                        saveRecord(path);
                    }
                });
            }
        });
    }

    /**
     * Opens the picker with "Again" set. The result comes back in onActivityResult under request
     * code 1001, and isSelectingFirst picks the slot it fills.
     */
    private void gotoSelect() {
        Intent intent = new Intent(mContext, SelVideoActivity.class);
        intent.putExtra("Again", true);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rebuilds the player from videoPath and videoLength, then starts playback and
        // the ticker.
        setPlayer();
        mDataBinding.videoView.seekTo(1);
        mDataBinding.playButton.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTime();
    }

    /**
     * Appends one record (name, mm:ss duration, size, yyyy/MM/dd date, path) to the list stored
     * through SPUtil. If nothing is stored, or the stored list is empty, the one-item list is
     * written instead. Repeated paths are appended again.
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
     * Sizes the seek bar in whole seconds. A 62,000 ms video gives a max of 62, and releasing the
     * thumb at 10 seeks to 10,000 ms. On completion the controls reset, the video rewinds to 1 ms
     * and the ticker stops.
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
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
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
        // Posts the ticker with no delay. Needs the mHandler that setPlayer creates.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Removes any pending ticker post. Calling it when none is queued has no effect.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen directly.
                finish();
            }
        });
        // These views send clicks to onClickCallback, which matches them by view id.
        mDataBinding.playButton.setOnClickListener(this);
        mDataBinding.thumbnail1.setOnClickListener(this);
        mDataBinding.deleteButton1.setOnClickListener(this);
        mDataBinding.addLayout1.setOnClickListener(this);
        mDataBinding.thumbnail2.setOnClickListener(this);
        mDataBinding.deleteButton2.setOnClickListener(this);
        mDataBinding.addLayout2.setOnClickListener(this);
        mDataBinding.swapButton.setOnClickListener(this);
        mDataBinding.deriveButton.setOnClickListener(this);
    }

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }

    @Override
    public void initData() {
        // With no path, slot 1 stays "" and videoLength stays 0.
        if (TextUtils.isEmpty(videoPath)) return;
        videoLength = MediaUtil.getDuration(videoPath);
        // Slot 1 takes the path passed in, with its thumbnail and length. Slot 2 starts empty.
        pathV1 = videoPath;
        Glide.with(mContext).load(pathV1).into(mDataBinding.thumbnail1);
        lengthV1 = videoLength;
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
            case R.id.rlSpliceAdd1:
                // The flag is set before opening the picker, so onActivityResult knows to fill
                // slot 1. The slot 2 case below clears it.
                isSelectingFirst = true;
                gotoSelect();
                break;
            case R.id.ivSpliceDelete1:
                // Hides the slot's content, shows its add button and clears the path. The stored
                // length and the current preview stay as they are.
                mDataBinding.contentLayout1.setVisibility(View.GONE);
                mDataBinding.addLayout1.setVisibility(View.VISIBLE);
                pathV1 = "";
                break;
            case R.id.rlSpliceAdd2:
                isSelectingFirst = false;
                gotoSelect();
                break;
            case R.id.ivSpliceDelete2:
                mDataBinding.contentLayout2.setVisibility(View.GONE);
                mDataBinding.addLayout2.setVisibility(View.VISIBLE);
                pathV2 = "";
                break;
            case R.id.ivVideoSwap:
                // Both slots must be filled. Paths, lengths and thumbnails trade places so the
                // splice order follows what is shown.
                if (!TextUtils.isEmpty(pathV1) && !TextUtils.isEmpty(pathV2)) {
                    String temp = pathV2;
                    pathV2 = pathV1;
                    pathV1 = temp;
                    Long tempLength = lengthV2;
                    lengthV2 = lengthV1;
                    lengthV1 = tempLength;
                    Glide.with(mContext).load(pathV1).into(mDataBinding.thumbnail1);
                    Glide.with(mContext).load(pathV2).into(mDataBinding.thumbnail2);
                } else {
                    ToastUtils.showShort(R.string.please_add_video);
                }
                break;
            case R.id.tvVideoSpliceDerive:
                // Both slots must be filled. The export button stays disabled until a splice
                // callback turns it back on, so repeated taps cannot start a second splice.
                if (!TextUtils.isEmpty(pathV1) && !TextUtils.isEmpty(pathV2)) {
                    mDataBinding.deriveButton.setEnabled(false);
                    saveVideo();
                } else {
                    ToastUtils.showShort(R.string.please_add_video);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on OK results for request 1001. A cancelled pick leaves both slots unchanged.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            String path = (String) data.getSerializableExtra("VideoPath");
            // The flag set by the add button picks the slot. Filling a slot sets its path, its
            // length and its thumbnail, shows its content and hides its add button.
            if (isSelectingFirst) {
                pathV1 = path;
                lengthV1 = MediaUtil.getDuration(pathV1);
                Glide.with(mContext).load(pathV1).into(mDataBinding.thumbnail1);
                mDataBinding.contentLayout1.setVisibility(View.VISIBLE);
                mDataBinding.addLayout1.setVisibility(View.GONE);
            } else {
                pathV2 = path;
                lengthV2 = MediaUtil.getDuration(pathV2);
                Glide.with(mContext).load(pathV2).into(mDataBinding.thumbnail2);
                mDataBinding.contentLayout2.setVisibility(View.VISIBLE);
                mDataBinding.addLayout2.setVisibility(View.GONE);
            }
            // Whichever slot was just filled, the preview reloads slot 1 (slot 2 while slot 1 is
            // empty) and sizes the seek bar and total-time text from its length. It becomes
            // videoPath and videoLength, so setPlayer keeps it when the screen resumes.
            videoPath = TextUtils.isEmpty(pathV1) ? pathV2 : pathV1;
            videoLength = TextUtils.isEmpty(pathV1) ? lengthV2 : lengthV1;
            // Seconds again: a 45,000 ms preview gives a max of 45.
            mDataBinding.seekBar.setMax((int) (videoLength / 1000));
            mDataBinding.rightTimeText.setText(TimeUtil.getMmss(videoLength));
            mDataBinding.videoView.setVideoPath(videoPath);
            mDataBinding.videoView.seekTo(1);
            mDataBinding.playButton.setImageResource(R.drawable.icon_zt);
            mDataBinding.videoView.start();
            // Playback and the ticker restart on the new preview. A ticker already running is not
            // removed first.
            startTime();
        }
    }
}
