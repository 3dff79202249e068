/*
 * Shows a horizontal strip of seven slide transition styles and switches the shared presenter's
 * movie type when one is tapped. It reuses the filter fragment's layout and RecycleBaseBinding. It
 * tracks the selected item the same way, clearing the flag at oldPosition before setting the new
 * one.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bocd.vgf.hfds.R;

import com.stark.photomovie.PhotoMovieFactory;
import com.stark.pmu.PhotoMoviePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.PicConvertActivity;

import ui.adapter.PicTurnAdapter;

import bean.PicTurnItem;

import app.binding.RecycleBaseBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

public class PicTurnFragment extends BaseNoModelFragment<RecycleBaseBinding> {
    private PicTurnAdapter picTurnAdapter;
    /**
     * Starts at 0 to match the first item, the only one built with true as its fourth argument.
     */
    private int oldPosition = 0;

    @Override
    public void initData() {
        List<PicTurnItem> list = new ArrayList<>();
        // Each item pairs two drawables, a label, an initial flag and the transition type sent to
        // the presenter on click. List order sets the index a click reports.
        list.add(new PicTurnItem(R.drawable.zc_zy, R.drawable.zc_zy2, "左右", true, PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS));
        list.add(new PicTurnItem(R.drawable.zc_sx, R.drawable.zc_sx2, "上下", false, PhotoMovieFactory.PhotoMovieType.VERTICAL_TRANS));
        list.add(new PicTurnItem(R.drawable.zc_dj, R.drawable.zc_dj2, "叠加", false, PhotoMovieFactory.PhotoMovieType.GRADIENT));
        list.add(new PicTurnItem(R.drawable.zc_ck, R.drawable.zc_ck2, "窗口", false, PhotoMovieFactory.PhotoMovieType.WINDOW));
        list.add(new PicTurnItem(R.drawable.zc_jb, R.drawable.zc_jb2, "渐变", false, PhotoMovieFactory.PhotoMovieType.THAW));
        list.add(new PicTurnItem(R.drawable.zc_sf, R.drawable.zc_sf2, "缩放", false, PhotoMovieFactory.PhotoMovieType.SCALE));
        list.add(new PicTurnItem(R.drawable.zc_zh, R.drawable.zc_zh2, "转换", false, PhotoMovieFactory.PhotoMovieType.SCALE_TRANS));

        mDataBinding.recordList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        picTurnAdapter = new PicTurnAdapter();
        picTurnAdapter.setList(list);
        mDataBinding.recordList.setAdapter(picTurnAdapter);
        picTurnAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pic_filter;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
        // Example: tapping item 2 while item 0 is selected clears item 0, stores 2, marks item 2,
        // and sends GRADIENT to the presenter.
        picTurnAdapter.getItem(oldPosition).selected = false;
        oldPosition = position;
        picTurnAdapter.getItem(position).selected = true;
        picTurnAdapter.notifyDataSetChanged();
        PhotoMoviePresenter presenter = PicConvertActivity.mMoviePresenter;
        // The type is read from the tapped item. The presenter is taken from PicConvertActivity's
        // static field at click time rather than kept in a field here.
        presenter.setMovieType(picTurnAdapter.getItem(position).movieType);
    }
}
