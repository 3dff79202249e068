/*
 * Home tab whose six tool views each write a picker type into the static SelVideoActivity.type and
 * then start SelVideoActivity. Any other click, such as the more-records text, goes to
 * RecordListFragment. initView registers the click listeners and sets up the record list, which
 * the base class fills in onResume.
 */
package flc.ast.fragment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bocd.vgf.hfds.R;

import flc.ast.activity.SelVideoActivity;

import app.binding.FunctionListBaseBinding;

/**
 * Home tab: the video tools, each opening the video picker with its type, and the record list as
 * on the format tab.
 */
public class HomeFragment extends RecordListFragment<FunctionListBaseBinding> {
    // The picker's type for each tool: 1 audio, 2 splice, 3 rotate, 4 speed, 5 upend, 10 GIF.
    private static final SparseIntArray TOOL_TYPES = new SparseIntArray();

    static {
        TOOL_TYPES.put(R.id.ivAudioExt, 1);
        TOOL_TYPES.put(R.id.ivVideoSplice, 2);
        TOOL_TYPES.put(R.id.ivVideoRotate, 3);
        TOOL_TYPES.put(R.id.ivVideoSpeed, 4);
        TOOL_TYPES.put(R.id.ivVideoUpend, 5);
        TOOL_TYPES.put(R.id.tvEnterEdit, 10);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivAudioExt:
            case R.id.ivVideoSplice:
            case R.id.ivVideoRotate:
            case R.id.ivVideoSpeed:
            case R.id.ivVideoUpend:
            case R.id.tvEnterEdit:
                // The type goes into a static field before the launch, so it holds this tool's
                // value when the picker opens; tapping tvEnterEdit, for example, stores 10.
                SelVideoActivity.type = TOOL_TYPES.get(v.getId());
                startActivity(SelVideoActivity.class);
                break;
            default:
                // The record list ids and the dialog buttons are handled by the base class.
                super.onClickCallback(v);
        }
    }

    @Override
    protected RecyclerView getRecordList() {
        return mDataBinding.recordList;
    }

    @Override
    protected View getEmptyView() {
        return mDataBinding.noDataLayout;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mDataBinding.enterEditText.setOnClickListener(this);
        mDataBinding.audioExtView.setOnClickListener(this);
        mDataBinding.videoSpliceView.setOnClickListener(this);
        mDataBinding.videoRotateView.setOnClickListener(this);
        mDataBinding.videoSpeedView.setOnClickListener(this);
        mDataBinding.videoUpendView.setOnClickListener(this);
        mDataBinding.moreRecordText.setOnClickListener(this);
        // Must run in initView, since the base onResume calls getData, which needs the adapter
        // made here.
        initRecordList();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }
}
