/*
 * Hosts the format tab: taps on its entries open a picture or video selection screen, and the
 * record list and its empty view go to the RecordListFragment base class. Any click not matched
 * here goes to the superclass handler.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bocd.vgf.hfds.R;

import flc.ast.activity.SelPicActivity;
import flc.ast.activity.SelVideoActivity;

import app.binding.FormatTabBaseBinding;

/**
 * The format tab: the compress, video format and picture format entries, and the record list.
 */
public class FormatFragment extends RecordListFragment<FormatTabBaseBinding> {

    @Override
    public void onClickCallback(View v) {
        // Stays null for ids the switch does not list, so that the click is passed on to the
        // superclass below.
        Class cls = null;
        switch (v.getId()) {
            case R.id.ivPicFormat:
                cls = SelPicActivity.class;
                break;
            case R.id.ivVideoFormat:
            case R.id.tvEnterEdit:
                // Both ids share this branch. The static SelVideoActivity.type is written before
                // the activity starts: 6 for the edit entry and 7 for the video format entry.
                SelVideoActivity.type = v.getId() == R.id.tvEnterEdit ? 6 : 7;
                cls = SelVideoActivity.class;
                break;
        }
        if (cls != null) {
            startActivity(cls);
        } else {
            super.onClickCallback(v);
        }
    }

    @Override
    protected RecyclerView getRecordList() {
        return mDataBinding.recordList;
    }

    @Override
    protected View getEmptyView() {
        return mDataBinding.emptyLayout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mDataBinding.enterEditText.setOnClickListener(this);
        mDataBinding.videoFormatView.setOnClickListener(this);
        mDataBinding.picFormatView.setOnClickListener(this);
        mDataBinding.moreRecordText.setOnClickListener(this);
        // Called last, after every click listener is registered; the list setup itself happens in
        // the base class.
        initRecordList();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_format;
    }
}
