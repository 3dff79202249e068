/*
 * Binds FilterItem entries to filter rows. FilterProvider answers for view type 1 and shows each
 * filter's image resource and name from item_filter. It also shows or hides a selection overlay
 * according to the item's selected state.
 */
package ui.adapter;

import android.view.View;

import bocd.vgf.hfds.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.pmu.bean.FilterItem;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class FilterAdapter extends StkProviderMultiAdapter<FilterItem> {
    public FilterAdapter() {
        addItemProvider(new StkSingleSpanProvider(87));
        addItemProvider(new FilterProvider());
    }

    public class FilterProvider extends BaseItemProvider<FilterItem> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter;
        }

        @Override
        public void convert(BaseViewHolder helper, FilterItem item) {
            helper.setImageResource(R.id.ivFilterItemImg, item.imgRes);
            helper.setText(R.id.tvFilterItemName, item.name);
            boolean isSelected = item.isSelected();
            // GONE removes the overlay from layout rather than just hiding it. Setting the overlay
            // in both cases keeps a recycled row from showing a stale selection.
            helper.getView(R.id.rlFilterItemSel).setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }
    }
}
