/*
 * Records videos with the device camera once camera and microphone permissions are granted, then
 * copies each finished recording into the public album. initData asks for permissions, and a grant
 * leads to initCameraView, which puts the camera view in video mode, picks a video size and
 * attaches the recording listener. Clicks flip the camera facing or start and stop recording into
 * a freshly generated file. The listener's start and end callbacks restyle the time label and
 * start button and start or stop a one-second handler tick that counts elapsed seconds in
 * mRecordTime.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import bocd.vgf.hfds.R;

import com.blankj.utilcode.util.ToastUtils;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.BaseAc;

import app.binding.CameraBindingBase;

import java.io.File;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class VideoTakeActivity extends BaseAc<CameraBindingBase> {
    /**
     * Elapsed seconds of the current recording; startRecordTime resets it to 0 and each tick adds
     * one.
     */
    private int mRecordTime;
    /**
     * Self-reposting tick that runs until stopRecordTime removes it. After 75 ticks it formats 75
     * * 1000L = 75000 ms with getMmss.
     */
    private final Runnable mUpdateRecordTimeTask = new Runnable() {
        @Override
        public void run() {
            mRecordTime += 1;
            mDataBinding.timeText.setText(TimeUtil.getMmss(mRecordTime * 1000L));
            mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
        }
    };
    private Handler mHandler;

    private void initCameraView() {
        // CameraView settings.
        mDataBinding.cameraView.setMode(Mode.VIDEO);
        // Tying the view to the activity lifecycle lets CameraView open and close the camera as
        // the activity starts and stops.
        mDataBinding.cameraView.setLifecycleOwner(this);

        // Screen width and height in pixels bound the video size chosen below.
        int w = DensityUtil.getWith(mContext);
        int h = DensityUtil.getHeight(mContext);

        // Size settings.
        SizeSelector sizeSelector = SizeSelectors.maxArea(w * h);
        // Keeps only sizes whose width equals the screen width. Combined with maxArea on a
        // 1080x2340 screen (area 2527200), 1080x1920 passes both filters and 1440x1080 fails this
        // one.
        SizeSelector ratioSelector = SizeSelectors.withFilter(size -> size.getWidth() == w);

        SizeSelector compoundSelector =
                SizeSelectors.and(sizeSelector, ratioSelector);
        mDataBinding.cameraView.setVideoSize(compoundSelector);

        // Listen to CameraView recording events.
        mDataBinding.cameraView.addCameraListener(new CameraListener() {

            // Restores the idle look with white text, no background and the start icon, then stops
            // the tick.
            @Override
            public void onVideoRecordingEnd() {
                mDataBinding.timeText.setText("00:00:00");
                mDataBinding.timeText.setTextColor(Color.parseColor("#FFFFFFFF"));
                mDataBinding.timeText.setBackgroundResource(0);
                mDataBinding.startButton.setImageResource(R.drawable.an_lx1);
                stopRecordTime();
            }

            // Switches to the recording look and restarts the count from zero.
            @Override
            public void onVideoRecordingStart() {
                mDataBinding.timeText.setText("00:00:00");
                mDataBinding.timeText.setTextColor(Color.parseColor("#FF202020"));
                mDataBinding.timeText.setBackgroundResource(R.drawable.shape_take_time);
                mDataBinding.startButton.setImageResource(R.drawable.an_lx2);
                startRecordTime();
            }

            // The save runs on the main thread 500 ms after the progress dialog appears.
            @Override
            public void onVideoTaken(VideoResult result) {
                showDialog(getString(R.string.save_video_ing));

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Recording here only starts through takeVideo(File), so the result
                        // carries that file.
                        File file = result.getFile();
                        if (file == null) {
                            throw new RuntimeException("File is only available when takeVideo(File) is used.");
                        }
                        // Copies the private recording into public storage, then closes the dialog
                        // and shows a toast.
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, file.getPath());
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_to_album);
                    }
                }, 500);
            }

            // Camera errors produce no feedback.
            @Override
            public void onCameraError(CameraException error) {
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Any facing other than BACK switches to BACK, so the button alternates between the
            // two cameras.
            case R.id.ivVideoTakeReversal:
                Facing facing = mDataBinding.cameraView.getFacing();
                if (facing == Facing.BACK) {
                    mDataBinding.cameraView.setFacing(Facing.FRONT);
                } else {
                    mDataBinding.cameraView.setFacing(Facing.BACK);
                }
                break;
            case R.id.ivVideoTakeStart:
                // Stop a running recording, otherwise start recording into a new file.
                CameraView cameraView = mDataBinding.cameraView;
                // One button both starts and stops, and the listener callbacks then update the UI.
                if (cameraView.isTakingVideo()) {
                    cameraView.stopVideo();
                } else {
                    // When no path can be generated, no recording starts.
                    String videoPath = WorkPathUtil.generateVideoFilePath(null);
                    if (videoPath != null) {
                        cameraView.takeVideo(new File(videoPath));
                    }
                }
                break;
        }
    }

    /**
     * Only a grant configures the camera view; a denial, permanent or not, just shows a toast.
     */
    private void getPermission() {
        StkPermissionHelper.permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                .reqPermissionDesc(getString(R.string.get_camera_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onDenied(boolean isPermanentDenied) {
                        ToastUtils.showShort(R.string.no_permission);
                    }

                    @Override
                    public void onGranted() {
                        initCameraView();
                    }
                }).request();
    }

    /**
     * Pending ticks are removed before posting, so repeated starts never run two ticks at once,
     * and the first update lands one second after start.
     */
    private void startRecordTime() {
        mRecordTime = 0;
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
        mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
    }

    private void stopRecordTime() {
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_take;
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.startButton.setOnClickListener(this);
        mDataBinding.reversalButton.setOnClickListener(this);
        // Handler used for the record-time tick, bound to the thread that runs initView.
        mHandler = new Handler();
        mRecordTime = 0;
    }

    @Override
    public void initData() {
        getPermission();
    }
}
