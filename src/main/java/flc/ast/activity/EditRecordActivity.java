/*
 * Shows the saved list of video records from preferences in a three-column grid and lets the user
 * wipe it. initData reads the list, showing the grid and clear button when it has entries and a
 * no-data message otherwise. Confirming the clear dialog stores an empty list under the same type
 * and reruns initData, which then shows the empty state. The clear dialog is built once in
 * initView and reused.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import bocd.vgf.hfds.R;

import flc.ast.BaseAc;

import ui.adapter.VideoListAdapter;

import bean.VideoRecord;

import app.binding.RecordListBindingBase;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class EditRecordActivity extends BaseAc<RecordListBindingBase> {
    /**
     * Holds the loaded records and is handed to the adapter, so clearing it and reloading rebuilds
     * what the grid shows.
     */
    private List<VideoRecord> listShow = new ArrayList<>();
    private VideoListAdapter editRecordAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_edit_record;
    }

    private Dialog myClearDialog;

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditRecordActivity.super.onBackPressed();
            }
        });
        mDataBinding.recordList.setLayoutManager(new GridLayoutManager(mContext, 3));
        editRecordAdapter = new VideoListAdapter();
        mDataBinding.recordList.setAdapter(editRecordAdapter);
        mDataBinding.clearButton.setOnClickListener(this);
        clearDialog();
    }

    @Override
    public void initData() {
        listShow.clear();
        TypeToken<List<VideoRecord>> typeToken = new TypeToken<List<VideoRecord>>() {
        };
        // The stored list is looked up by its generic type. A null or empty result hides both the
        // grid and the clear button, so a clear cannot be started when there is nothing to clear.
        List<VideoRecord> listAll = (List<VideoRecord>) SPUtil.getObject(mContext, typeToken.getType());
        if (listAll != null && listAll.size() > 0) {
            listShow.addAll(listAll);
            editRecordAdapter.setList(listShow);
            mDataBinding.recordList.setVisibility(View.VISIBLE);
            mDataBinding.noDataText.setVisibility(View.GONE);
            mDataBinding.clearButton.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.recordList.setVisibility(View.GONE);
            mDataBinding.clearButton.setVisibility(View.GONE);
            mDataBinding.noDataText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvEditRecordClear:
                myClearDialog.show();
                break;
            // Overwrites the stored list with the now-empty one under the same type, reloads to
            // show the empty state, then falls through to the cancel case so the dialog closes.
            case R.id.tvDialogClearConfirm:
                listShow.clear();
                TypeToken<List<VideoRecord>> typeToken = new TypeToken<List<VideoRecord>>() {
                };
                SPUtil.putObject(mContext, listShow, typeToken.getType());
                initData();
            case R.id.tvDialogClearCancel:
                myClearDialog.dismiss();
                break;
        }
    }

    /**
     * Creates the single clear dialog: centered, cancelable, 80% of screen width with a y offset
     * of 50. Its buttons report to onClickCallback.
     */
    private void clearDialog() {
        myClearDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_clear, null);
        myClearDialog.setContentView(inflate);
        myClearDialog.setCancelable(true);
        Window window = myClearDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.8);
        lp.y = 50;
        window.setAttributes(lp);

        TextView clearConfirm = inflate.findViewById(R.id.tvDialogClearConfirm);
        TextView clearCancel = inflate.findViewById(R.id.tvDialogClearCancel);

        clearConfirm.setOnClickListener(this);
        clearCancel.setOnClickListener(this);
    }
}
