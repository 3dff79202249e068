/*
 * Video picker that reads paths and durations from the device's media store, newest first, and
 * shows them in a three-column grid. A tap has two outcomes. When the starting intent carries
 * Again set to true, the path goes back to the caller as a result and the screen closes. Otherwise
 * the static type chooses a tool screen, whose static videoPath is set before that screen starts.
 * Callers must set type before starting this screen, because it is read only on tap and never
 * reset here.
 */
package flc.ast.activity;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import bocd.vgf.hfds.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import app.binding.RecycleTitleBaseBinding;

import ui.adapter.SelVideoAdapter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Lists the device's videos. A tap hands the video to the tool that the static type names, or, when
 * started with "Again", returns its path as "VideoPath".
 */
public class SelVideoActivity extends BaseAc<RecycleTitleBaseBinding> {

    /**
     * 1 audio, 2 splice, 3 rotate, 4 speed, 5 upend, 6 compress, 7 format, 8 play, 9 play format, 10 GIF.
     */
    public static int type;
    /**
     * Created in initView. initData and the tap handler both use it, so initView must run before
     * either.
     */
    private SelVideoAdapter videoAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_video;
    }

    @Override
    public void initView() {
        mDataBinding.backView.setOnClickListener(v -> finish());
        mDataBinding.titleText.setText(R.string.sel_video_title);
        // No action button is shown, because selection happens on tap.
        mDataBinding.actionText.setVisibility(View.GONE);
        mDataBinding.recordList.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new SelVideoAdapter();
        mDataBinding.recordList.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> videos = new ArrayList<>();
                String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
                try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                        null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
                    // A null cursor leaves the list empty, and try-with-resources does not try to
                    // close a null resource.
                    while (cursor != null && cursor.moveToNext()) {
                        SelectMediaEntity video = new SelectMediaEntity();
                        video.setPath(cursor.getString(0));
                        // Duration comes from the second column as a long, in milliseconds as the
                        // media store keeps it.
                        video.setDuration(cursor.getLong(1));
                        videos.add(video);
                    }
                }
                // The whole list is emitted once, after the cursor is exhausted, and accept hands
                // it to the adapter in a single setList call.
                emitter.onNext(videos);
            }

            @Override
            public void accept(List<SelectMediaEntity> videos) {
                videoAdapter.setList(videos);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        String path = videoAdapter.getItem(position).getPath();
        // This branch ignores type entirely. The caller receives RESULT_OK with the path under
        // VideoPath.
        if (getIntent().getBooleanExtra("Again", false)) {
            setResult(RESULT_OK, new Intent().putExtra("VideoPath", path));
            finish();
            return;
        }
        Class<?> cls;
        // Each case writes the path into the target screen's static field before starting it,
        // because the path is handed over through that field and not the intent.
        switch (type) {
            case 1:
                AudioExtActivity.videoPath = path;
                cls = AudioExtActivity.class;
                break;
            case 2:
                VideoSpliceActivity.videoPath = path;
                cls = VideoSpliceActivity.class;
                break;
            case 3:
                VideoRotateActivity.videoPath = path;
                cls = VideoRotateActivity.class;
                break;
            case 4:
                VideoSpeedActivity.videoPath = path;
                cls = VideoSpeedActivity.class;
                break;
            case 5:
                VideoUpendActivity.videoPath = path;
                cls = VideoUpendActivity.class;
                break;
            case 6:
                VideoCompressActivity.videoPath = path;
                cls = VideoCompressActivity.class;
                break;
            case 7:
                VideoFormatActivity.videoPath = path;
                cls = VideoFormatActivity.class;
                break;
            case 8:
                PlayLocalActivity.videoPath = path;
                cls = PlayLocalActivity.class;
                break;
            case 9:
                PlayFormatActivity.videoPath = path;
                cls = PlayFormatActivity.class;
                break;
            // Any type not listed above, including 0 and 10, opens the GIF screen.
            default:
                GifConvertActivity.videoPath = path;
                cls = GifConvertActivity.class;
                break;
        }
        startActivity(cls);
    }
}
