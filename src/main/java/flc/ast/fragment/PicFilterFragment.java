/*
 * Shows a horizontal strip of ten photo filters and applies the tapped one to the renderer of the
 * presenter that PicConvertActivity holds statically. The adapter's selected flags mark one item
 * at a time, and oldPosition records which item to clear on the next tap.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bocd.vgf.hfds.R;

import com.stark.photomovie.render.GLMovieRenderer;
import com.stark.pmu.PhotoMoviePresenter;
import com.stark.pmu.bean.FilterItem;
import com.stark.pmu.bean.FilterType;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.PicConvertActivity;

import app.binding.RecycleBaseBinding;

import ui.adapter.FilterAdapter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

public class PicFilterFragment extends BaseNoModelFragment<RecycleBaseBinding> {
    private FilterAdapter filterAdapter;
    /**
     * Index of the item last marked selected. It starts at 0, the first entry, so the first tap
     * clears item 0's flag.
     */
    private int oldPosition = 0;

    @Override
    public void initData() {
        // The order here fixes each filter's position in the strip, and the click handler uses
        // that position as its index.
        List<FilterItem> list = new ArrayList<>();
        list.add(new FilterItem(R.drawable.filter_1, "无", FilterType.NONE));

        list.add(new FilterItem(R.drawable.filter_2, "黑白", FilterType.GRAY));
        list.add(new FilterItem(R.drawable.filter_3, "下雪", FilterType.SNOW));
        list.add(new FilterItem(R.drawable.filter_4, "水彩", FilterType.KUWAHARA));
        list.add(new FilterItem(R.drawable.filter_5, "复古", FilterType.LUT1));
        list.add(new FilterItem(R.drawable.filter_6, "油墨", FilterType.LUT2));
        list.add(new FilterItem(R.drawable.filter_7, "石雕", FilterType.CAMEO));

        list.add(new FilterItem(R.drawable.filter_8, "浓烈", FilterType.LUT3));
        list.add(new FilterItem(R.drawable.filter_9, "淡雅", FilterType.LUT5));
        list.add(new FilterItem(R.drawable.filter_10, "减色", FilterType.LUT4));
        mDataBinding.recordList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        filterAdapter = new FilterAdapter();
        filterAdapter.setList(list);
        mDataBinding.recordList.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
        // Clears the previous selection before oldPosition moves. Tapping item 4 after item 0
        // clears 0, sets oldPosition to 4, then sets item 4. Tapping the same item clears and
        // re-sets it, so it stays selected.
        FilterItem oldData = filterAdapter.getItem(oldPosition);
        oldData.setSelected(false);
        oldPosition = position;
        FilterItem newAdapterItem = filterAdapter.getItem(position);
        newAdapterItem.setSelected(true);
        // Redraws every row, so both the cleared item and the newly set item update.
        filterAdapter.notifyDataSetChanged();
        PhotoMoviePresenter presenter = PicConvertActivity.mMoviePresenter;
        FilterItem item = filterAdapter.getItem(position);
        if (item != null) {
            // apply the chosen filter to the current movie renderer
            GLMovieRenderer renderer = presenter.movieRenderer;
            // With no renderer yet, the selection still changes on screen but no filter is
            // applied.
            if (renderer != null) {
                renderer.setMovieFilter(item.initFilter());
            }
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pic_filter;
    }
}
