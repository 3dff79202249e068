/*
 * Lets the user pick an output container, resolution and bitrate for the video at the static
 * videoPath, then converts the video and saves it. initData reads the source size, duration, file
 * length and frame count to build the default labels. Four bottom dialogs, built once in initView,
 * let the user change those labels. Each dialog keeps a pending choice that only its confirm
 * button copies into the matching sel* string. startConv maps those strings back to numbers and
 * calls the shared VideoProcessor. On success the output is copied to a private temp folder,
 * renamed from the name field, copied to public storage and then deleted.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import ui.adapter.FormatAdapter;

import bean.FormatItem;

import bocd.vgf.hfds.R;

import com.blankj.utilcode.util.ToastUtils;

import converter.ConverterProvider;

import app.binding.FormatSettingBaseBinding;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;


import processor.VideoProcessCallback;
import processor.VideoProcessor;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.view.container.StkRecycleView;

//输入视频转换用到
public class PlayFormatActivity extends BaseAc<FormatSettingBaseBinding> {

    /**
     * Must be set before this activity starts: initData reads its metadata, and convertVideo
     * passes it to the processor as the source.
     */
    public static String videoPath;
    /**
     * Filled once in initData from the retriever's width and height metadata.
     */
    private int srcWidth;
    private int srcHeight;
    /**
     * Source bitrate in kb/s from initData; getMl scales it by 1024 while the bitrate label is
     * still the original one.
     */
    private int bitrate;
    /**
     * Only read to build the selZl label in initData.
     */
    private long frameRate;
    /**
     * Stays empty until the format dialog is confirmed, and startConv refuses to run while it is
     * empty.
     */
    private String selFormat = "";
    private String selFbl = "";
    private String selMl = "";
    private String selZl = "";
    private String newName = "";
    /**
     * Pending choice in the format dialog. Each option tap changes it, and only the confirm button
     * copies it to selFormat. Confirming without tapping an option keeps avi.
     */
    private String format = "avi";
    //分辨率
    private FormatAdapter fblAdapter;
    private List<FormatItem> fblList = new ArrayList<>();
    //码率
    private FormatAdapter mlAdapter;
    private List<FormatItem> mlList = new ArrayList<>();
    //帧率
    private FormatAdapter zlAdapter;
    private List<FormatItem> zlList = new ArrayList<>();
    /**
     * Index of the highlighted item in each grid. They start at 0 because the first item of each
     * list is created selected, and onItemClickCallback clears the flag at this index before
     * moving it.
     */
    private int oldPosition1 = 0;
    private int oldPosition2 = 0;
    private int oldPosition3 = 0;
    private Dialog myFormatDialog;
    private TextView tvDialogFormatMp4;
    private TextView tvDialogFormatAvi;
    private TextView tvDialogFormatMkv;
    private TextView tvDialogFormat3gp;
    private TextView tvDialogFormatMov;
    private Dialog myFblDialog;
    private Dialog myMlDialog;
    private Dialog myZlDialog;
    private EditText dialogRename;

    @Override
    public int onCreate() {
        return R.layout.activity_play_format;
    }

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mDataBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.formatLayout.setOnClickListener(this);
        mDataBinding.fblLayout.setOnClickListener(this);
        mDataBinding.mlLayout.setOnClickListener(this);
        mDataBinding.zlLayout.setOnClickListener(this);
        mDataBinding.startText.setOnClickListener(this);
        // The dialogs are built here, before any click can arrive, because onClickCallback shows
        // and dismisses them without null checks.
        formatDialog();
        fblDialog();
        mlDialog();
        zlDialog();
    }

    @Override
    public void initData() {
        // The name field is prefilled with the source name minus its extension. startConv requires
        // it to be non-empty, and saveVideo uses it as the new file name.
        String fileName = FileUtils.getFileNameNoExtension(videoPath);
        mDataBinding.formatNameEdit.setText(fileName);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        // 提取视频的宽度和高度
        int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        // The label holds the source size. getWidth and getHeight fall back to srcWidth and
        // srcHeight while selFbl matches none of the preset names.
        selFbl = width + "*" + height + "（原始分辨率）";
        srcWidth = width;
        srcHeight = height;
        mDataBinding.fblText.setText(selFbl);
        // Integer division gives whole kilobytes, so a 1500-byte file counts as 1 KB.
        long videoSize = new File(videoPath).length() / 1024;
        long videoDuration = Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        // File size in KB times 8 gives kilobits, divided by the seconds. For example, 10240 KB
        // over 20000 ms gives 10240*8*1000/20000 = 4096 kb/s. The multiplication by 1000 comes
        // first, so a clip under one second keeps its length.
        bitrate = (int) (videoSize * 8 * 1000 / videoDuration);
        selMl = bitrate + "kb/s（原始码率）";
        mDataBinding.mlText.setText(selMl);
        //视频总帧数
        String frame = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
        // 帧率 = 总帧数 / 时长（秒），时长单位为毫秒
        frameRate = Long.valueOf(frame) * 1000 / videoDuration;
        selZl = frameRate + "帧/秒（原始帧率）";
        // Release comes after every extractMetadata call, because the retriever cannot be read
        // once released.
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mDataBinding.zlText.setText(selZl);
    }

    @Override
    public void onClickCallback(View view) {
        // One handler serves the page rows, every dialog button and the five format options, told
        // apart by view id.
        int id = view.getId();
        if (id == R.id.llFormatFormat) {
            myFormatDialog.show();
        } else if (id == R.id.llFormatFbl) {
            myFblDialog.show();
        } else if (id == R.id.llFormatMl) {
            myMlDialog.show();
        } else if (id == R.id.llFormatZl) {
            myZlDialog.show();
        } else if (id == R.id.tvDialogFormatCancel) {//取消
            myFormatDialog.dismiss();
        } else if (id == R.id.tvDialogFormatComp) {//保存
            // Commits the pending format, and the white text marks that a choice was made.
            selFormat = format;
            mDataBinding.formatText.setText(selFormat);
            mDataBinding.formatText.setTextColor(Color.parseColor("#FFFFFF"));
            myFormatDialog.dismiss();
        } else if (id == R.id.tvDialogFblCancel) {//取消
            // Cancel only hides the dialog. The grid highlight and oldPosition1 keep the last tap,
            // and selFbl keeps its previous value until a confirm.
            myFblDialog.dismiss();
        } else if (id == R.id.tvDialogFblComp) {//保存
            // Takes the item at oldPosition1, the last tapped grid item, so the label becomes a
            // preset name that getWidth and getHeight recognise.
            selFbl = fblAdapter.getItem(oldPosition1).name;
            mDataBinding.fblText.setText(selFbl);
            myFblDialog.dismiss();
        } else if (id == R.id.tvDialogMlCancel) {//取消
            myMlDialog.dismiss();
        } else if (id == R.id.tvDialogMlComp) {//保存
            // Same pattern as the resolution confirm. The stored name is one that getMl maps to a
            // preset bitrate.
            selMl = mlAdapter.getItem(oldPosition2).name;
            mDataBinding.mlText.setText(selMl);
            myMlDialog.dismiss();
        } else if (id == R.id.tvDialogZlCancel) {//取消
            myZlDialog.dismiss();
        } else if (id == R.id.tvDialogZlComp) {//保存
            selZl = zlAdapter.getItem(oldPosition3).name;
            mDataBinding.zlText.setText(selZl);
            myZlDialog.dismiss();
        } else if (id == R.id.tvFormatStart) {//开始转换
            startConv();
        } else if (id == R.id.tvDialogFormatMp4) {
            // clearFormat resets all five options to the unselected style before this one is
            // highlighted, so only one option shows as chosen.
            clearFormat();
            tvDialogFormatMp4.setBackgroundResource(R.drawable.shape_format_sel2);
            tvDialogFormatMp4.setTextColor(Color.parseColor("#FF202020"));
            format = "mp4";
        } else if (id == R.id.tvDialogFormat3gp) {
            clearFormat();
            tvDialogFormat3gp.setBackgroundResource(R.drawable.shape_format_sel2);
            tvDialogFormat3gp.setTextColor(Color.parseColor("#FF202020"));
            format = "3gp";
        } else if (id == R.id.tvDialogFormatMov) {
            clearFormat();
            tvDialogFormatMov.setBackgroundResource(R.drawable.shape_format_sel2);
            tvDialogFormatMov.setTextColor(Color.parseColor("#FF202020"));
            format = "mov";
        } else if (id == R.id.tvDialogFormatMkv) {
            clearFormat();
            tvDialogFormatMkv.setBackgroundResource(R.drawable.shape_format_sel2);
            tvDialogFormatMkv.setTextColor(Color.parseColor("#FF202020"));
            format = "mkv";
        } else if (id == R.id.tvDialogFormatAvi) {
            clearFormat();
            tvDialogFormatAvi.setBackgroundResource(R.drawable.shape_format_sel2);
            tvDialogFormatAvi.setTextColor(Color.parseColor("#FF202020"));
            format = "avi";
        }
    }

    private void startConv() {
        //转换格式
        if (TextUtils.isEmpty(selFormat)) {
            ToastUtils.showShort(R.string.please_sel_format);
            return;
        }
        //用户输入的新文件名称
        if (TextUtils.isEmpty(mDataBinding.formatNameEdit.getText().toString().trim())) {
            ToastUtils.showShort(getString(R.string.name_not_null));
            return;
        }
        // Disabled to block a second conversion while one runs; onError and onSuccess enable it
        // again.
        mDataBinding.startText.setEnabled(false);
        int newWidth = getWidth();
        int newHeight = getHeight();
        int newBitrate = getMl();
        // newFormat is a file suffix. It is not handed to the processor and only names the saved
        // copy.
        String newFormat = getFormat();
        convertVideo(newWidth, newHeight, newBitrate, newFormat);
    }

    private void convertVideo(int width, int height, int bitrate, String format) {
        VideoProcessCallback callback = new VideoProcessCallback() {
            @Override
            public void onProgress(int progress) {
                // Called on each progress update and replaces the dialog text with the new
                // percent, for example the converting text followed by 45%.
                showDialog(getString(R.string.conv_ing) + progress + "%");

            }

            @Override
            public void onError(String errorMessage) {
                dismissDialog();
                mDataBinding.startText.setEnabled(true);
                ToastUtils.showShort(R.string.conv_def);
            }

            @Override
            public void onSuccess(String filePath) {
                mDataBinding.startText.setEnabled(true);
                dismissDialog();
                ToastUtils.showShort(getString(R.string.conv_suc));
                // format here is the suffix from getFormat, captured by the anonymous callback.
                saveVideo(filePath, format);
            }
        };
        // The shared processor is read from a static field of ConverterProvider.
        VideoProcessor videoProcessor = ConverterProvider.videoProcessor;
        // Only the source path, the target size and the bitrate in bits per second go to the
        // processor; the outcome comes back through callback.
        videoProcessor.convert(videoPath, width, height, bitrate, callback);
    }

    private void saveVideo(String filePath, String suffix) {
        RxUtil.create(new RxUtil.Callback() {

            @Override
            public void doBackground(ObservableEmitter emitter) {
                // The copy runs in doBackground, and the temp copy's path is emitted to accept.
                String temPath = FileUtil.generateFilePath("/myTemp", suffix);
                FileUtils.copy(filePath, temPath);
                emitter.onNext(temPath);
            }

            @Override
            public void accept(Object o) {
                String temDestPath = (String) o;
                //重命名
                newName = mDataBinding.formatNameEdit.getText().toString().trim();
                // Renames in place within the same folder, so the file becomes newName followed by
                // the suffix.
                FileUtils.rename(temDestPath, newName + suffix);
                // Rebuilds the renamed file's path from the internal files directory. This path
                // matches only if generateFilePath put the copy under that directory's myTemp
                // folder.
                String path = PathUtils.getInternalAppFilesPath() + "/myTemp/" + newName + suffix;
                FileP2pUtil.copyPrivateVideoToPublic(mContext, path);
                // The private copy is deleted 500 ms later through a Handler on the current
                // thread's looper.
                new Handler().postDelayed(() -> FileUtils.delete(path), 500);
            }
        });
    }


    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Each branch clears the flag at the old index, moves the index to the tapped position,
        // sets the flag there and refreshes both rows. Tapping the item that is already selected
        // clears and sets the same row.
        if (adapter == fblAdapter) {
            fblAdapter.getItem(oldPosition1).selected = false;
            fblAdapter.notifyItemChanged(oldPosition1);
            oldPosition1 = position;
            fblAdapter.getItem(oldPosition1).selected = true;
            fblAdapter.notifyItemChanged(oldPosition1);
        } else if (adapter == mlAdapter) {
            mlAdapter.getItem(oldPosition2).selected = false;
            mlAdapter.notifyItemChanged(oldPosition2);
            oldPosition2 = position;
            mlAdapter.getItem(oldPosition2).selected = true;
            mlAdapter.notifyItemChanged(oldPosition2);
        } else if (adapter == zlAdapter) {
            zlAdapter.getItem(oldPosition3).selected = false;
            zlAdapter.notifyItemChanged(oldPosition3);
            oldPosition3 = position;
            zlAdapter.getItem(oldPosition3).selected = true;
            zlAdapter.notifyItemChanged(oldPosition3);
        }
    }

    /**
     * Sets all five format options to the unselected background and grey text.
     */
    private void clearFormat() {
        tvDialogFormatMp4.setBackgroundResource(R.drawable.shape_format_sel1);
        tvDialogFormatMp4.setTextColor(Color.parseColor("#FF8C8C8C"));
        tvDialogFormat3gp.setBackgroundResource(R.drawable.shape_format_sel1);
        tvDialogFormat3gp.setTextColor(Color.parseColor("#FF8C8C8C"));
        tvDialogFormatMkv.setBackgroundResource(R.drawable.shape_format_sel1);
        tvDialogFormatMkv.setTextColor(Color.parseColor("#FF8C8C8C"));
        tvDialogFormatAvi.setBackgroundResource(R.drawable.shape_format_sel1);
        tvDialogFormatAvi.setTextColor(Color.parseColor("#FF8C8C8C"));
        tvDialogFormatMov.setBackgroundResource(R.drawable.shape_format_sel1);
        tvDialogFormatMov.setTextColor(Color.parseColor("#FF8C8C8C"));
    }

    //输出格式弹出框
    private void formatDialog() {
        // Built once and then shown and hidden by onClickCallback; it is anchored to the bottom of
        // the screen.
        myFormatDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_format, null);
        myFormatDialog.setContentView(inflate);
        myFormatDialog.setCancelable(true);
        Window window = myFormatDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        double widthRatio = 1;
        // With widthRatio at 1 the dialog spans the full screen width.
        attributes.width = (int) (widthRatio * displayMetrics.widthPixels);
        window.setAttributes(attributes);

        TextView tvDialogFormatCancel = inflate.findViewById(R.id.tvDialogFormatCancel);
        TextView tvDialogFormatComp = inflate.findViewById(R.id.tvDialogFormatComp);
        tvDialogFormatMp4 = inflate.findViewById(R.id.tvDialogFormatMp4);
        tvDialogFormatAvi = inflate.findViewById(R.id.tvDialogFormatAvi);
        tvDialogFormatMkv = inflate.findViewById(R.id.tvDialogFormatMkv);
        tvDialogFormat3gp = inflate.findViewById(R.id.tvDialogFormat3gp);
        tvDialogFormatMov = inflate.findViewById(R.id.tvDialogFormatMov);
        tvDialogFormatCancel.setOnClickListener(this);
        tvDialogFormatComp.setOnClickListener(this);
        tvDialogFormatMp4.setOnClickListener(this);
        tvDialogFormatAvi.setOnClickListener(this);
        tvDialogFormatMkv.setOnClickListener(this);
        tvDialogFormat3gp.setOnClickListener(this);
        tvDialogFormatMov.setOnClickListener(this);
    }

    //分辨率弹出框
    private void fblDialog() {
        myFblDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_fbl, null);
        myFblDialog.setContentView(inflate);
        myFblDialog.setCancelable(true);
        Window window = myFblDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        double widthRatio = 1;
        attributes.width = (int) (widthRatio * displayMetrics.widthPixels);
        window.setAttributes(attributes);

        TextView tvDialogFblComp = inflate.findViewById(R.id.tvDialogFblComp);
        TextView tvDialogFblCancel = inflate.findViewById(R.id.tvDialogFblCancel);
        tvDialogFblComp.setOnClickListener(this);
        tvDialogFblCancel.setOnClickListener(this);
        StkRecycleView rvFormatList = inflate.findViewById(R.id.rvDialogFormatList);
        // Two columns, so the five resolution presets fill three rows.
        rvFormatList.setLayoutManager(new GridLayoutManager(mContext, 2));
        fblAdapter = new FormatAdapter();
        rvFormatList.setAdapter(fblAdapter);
        // The first item starts selected to match oldPosition1 at 0.
        fblList.add(new FormatItem("2k", true));
        fblList.add(new FormatItem("1080P（推荐）", false));
        fblList.add(new FormatItem("720P", false));
        fblList.add(new FormatItem("540P", false));
        fblList.add(new FormatItem("480P", false));
        fblAdapter.setList(fblList);
        fblAdapter.setOnItemClickListener(this);
    }

    //码率弹出框
    private void mlDialog() {
        myMlDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_ml, null);
        myMlDialog.setContentView(inflate);
        myMlDialog.setCancelable(true);
        Window window = myMlDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        double widthRatio = 1;
        attributes.width = (int) (widthRatio * displayMetrics.widthPixels);
        window.setAttributes(attributes);

        TextView tvDialogMlComp = inflate.findViewById(R.id.tvDialogMlComp);
        TextView tvDialogMlCancel = inflate.findViewById(R.id.tvDialogMlCancel);
        tvDialogMlComp.setOnClickListener(this);
        tvDialogMlCancel.setOnClickListener(this);
        StkRecycleView rvFormatList = inflate.findViewById(R.id.rvDialogFormatList);
        rvFormatList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mlAdapter = new FormatAdapter();
        rvFormatList.setAdapter(mlAdapter);
        // The first item starts selected to match oldPosition2 at 0, and every label here is one
        // that getMl maps to a number.
        mlList.add(new FormatItem("250kbps", true));
        mlList.add(new FormatItem("2000kbps", false));
        mlList.add(new FormatItem("5000kbps", false));
        mlList.add(new FormatItem("8000kbps", false));
        mlAdapter.setList(mlList);
        mlAdapter.setOnItemClickListener(this);
    }

    //帧率弹出框
    private void zlDialog() {
        myZlDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_zl, null);
        myZlDialog.setContentView(inflate);
        myZlDialog.setCancelable(true);
        Window window = myZlDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Narrower than the other dialogs: 0.9 of a 1080-pixel-wide screen gives 972 pixels.
        double widthRatio = 0.9;
        attributes.width = (int) (widthRatio * displayMetrics.widthPixels);
        window.setAttributes(attributes);

        TextView tvDialogZlComp = inflate.findViewById(R.id.tvDialogZlComp);
        TextView tvDialogZlCancel = inflate.findViewById(R.id.tvDialogZlCancel);
        tvDialogZlComp.setOnClickListener(this);
        tvDialogZlCancel.setOnClickListener(this);
        StkRecycleView rvFormatList = inflate.findViewById(R.id.rvDialogFormatList);
        rvFormatList.setLayoutManager(new GridLayoutManager(mContext, 3));
        zlAdapter = new FormatAdapter();
        rvFormatList.setAdapter(zlAdapter);
        // The first item starts selected to match oldPosition3 at 0. Three columns hold the five
        // items in two rows.
        zlList.add(new FormatItem("80fps", true));
        zlList.add(new FormatItem("50fps", false));
        zlList.add(new FormatItem("40fps", false));
        zlList.add(new FormatItem("30fps", false));
        zlList.add(new FormatItem("20fps", false));
        zlAdapter.setList(zlList);
        zlAdapter.setOnItemClickListener(this);
    }

    /**
     * Maps the resolution label to a preset width; for example, 720P gives 1280. The
     * original-resolution label matches no preset and keeps srcWidth.
     */
    private int getWidth() {
        int width = srcWidth;
        if (selFbl.equals("1080P（推荐）")) {
            width = 1920;
        } else if (selFbl.equals("2k")) {
            width = 2560;
        } else if (selFbl.equals("720P")) {
            width = 1280;
        } else if (selFbl.equals("540P")) {
            width = 960;
        } else if (selFbl.equals("480P")) {
            width = 640;
        }
        return width;
    }

    /**
     * Mirrors getWidth for heights, so 720P gives 720 and the pair becomes 1280 by 720.
     */
    private int getHeight() {
        int height = srcHeight;
        if (selFbl.equals("1080P（推荐）")) {
            height = 1080;
        } else if (selFbl.equals("2k")) {
            height = 1440;
        } else if (selFbl.equals("720P")) {
            height = 720;
        } else if (selFbl.equals("540P")) {
            height = 540;
        } else if (selFbl.equals("480P")) {
            height = 480;
        }
        return height;
    }

    /**
     * Returns bits per second using 1024 per kilobit. The original 4096 kb/s gives 4194304, and
     * 2000kbps gives 2048000.
     */
    private int getMl() {
        int bit = bitrate * 1024;
        if (selMl.equals("2000kbps")) {
            bit = 2000 * 1024;
        } else if (selMl.equals("250kbps")) {
            bit = 250 * 1024;
        } else if (selMl.equals("5000kbps")) {
            bit = 5000 * 1024;
        } else if (selMl.equals("8000kbps")) {
            bit = 8000 * 1024;
        }
        return bit;
    }

    /**
     * Starts at MP4 and returns the chosen VideoFormat's suffix. startConv calls it only once
     * selFormat holds one of the five dialog values.
     */
    private String getFormat() {
        VideoFormat videoFormat = VideoFormat.MP4;
        if (selFormat.equals("mp4")) {
            videoFormat = VideoFormat.MP4;
        } else if (selFormat.equals("avi")) {
            videoFormat = VideoFormat.AVI;
        } else if (selFormat.equals("mkv")) {
            videoFormat = VideoFormat.MKV;
        } else if (selFormat.equals("3gp")) {
            videoFormat = VideoFormat.THREE_GP;
        } else if (selFormat.equals("mov")) {
            videoFormat = VideoFormat.MOV;
        }
        return videoFormat.getSuffix();
    }
}
