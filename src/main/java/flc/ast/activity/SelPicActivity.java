/*
 * Lets the user pick device pictures in order. initView sets up a three-column grid and empties
 * the shared static selection. initData then queries image paths newest first in the background
 * and loads them into the adapter. Each tap toggles a picture's checked flag and adds it to or
 * removes it from selList, whose order is the pick order. The action text copies the selected
 * paths into PicConvertActivity.listPath and opens that screen, refusing when nothing is checked.
 */
package flc.ast.activity;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import bocd.vgf.hfds.R;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import app.binding.RecycleTitleBaseBinding;

import ui.adapter.SelPicAdapter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Lists the device's pictures; taps check and uncheck them in order, and the action text hands the
 * checked paths to PicConvertActivity.
 */
public class SelPicActivity extends BaseAc<RecycleTitleBaseBinding> {

    /**
     * The checked pictures in the order they were checked; the adapter's badges read it.
     */
    public static List<SelectMediaEntity> selList = new ArrayList<>();
    private SelPicAdapter picAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_pic;
    }

    @Override
    public void initView() {
        mDataBinding.backView.setOnClickListener(v -> finish());
        mDataBinding.titleText.setText(R.string.sel_pic_title);
        mDataBinding.actionText.setText(R.string.sel_pic_action);
        mDataBinding.actionText.setOnClickListener(this);
        mDataBinding.recordList.setLayoutManager(new GridLayoutManager(mContext, 3));
        picAdapter = new SelPicAdapter();
        mDataBinding.recordList.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(this);
        // selList is static and outlives the activity, so it is emptied on each open. Otherwise
        // pictures from an earlier visit would stay in the selection.
        selList.clear();
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> pictures = new ArrayList<>();
                String[] columns = {MediaStore.Images.Media.DATA};
                try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                        null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                    // A null cursor from query gives an empty list instead of a crash, and
                    // try-with-resources skips closing a null resource.
                    while (cursor != null && cursor.moveToNext()) {
                        SelectMediaEntity picture = new SelectMediaEntity();
                        picture.setPath(cursor.getString(0));
                        pictures.add(picture);
                    }
                }
                emitter.onNext(pictures);
            }

            @Override
            public void accept(List<SelectMediaEntity> pictures) {
                picAdapter.setList(pictures);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        SelectMediaEntity picture = picAdapter.getItem(position);
        picture.setChecked(!picture.isChecked());
        if (picture.isChecked()) {
            selList.add(picture);
        } else {
            // Removing shifts later entries forward. For example, if A, B and C are picked and B
            // is unchecked, the list becomes A, C and C's badge changes from third to second.
            selList.remove(picture);
        }
        // Every badge after an unchecked picture moves down by one.
        picAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View v) {
        if (selList.isEmpty()) {
            ToastUtils.showShort(R.string.please_sel_pic);
            return;
        }
        // The target list is cleared first, so it receives only this selection, in pick order.
        PicConvertActivity.listPath.clear();
        for (SelectMediaEntity picture : selList) {
            PicConvertActivity.listPath.add(picture.getPath());
        }
        startActivity(PicConvertActivity.class);
    }
}
