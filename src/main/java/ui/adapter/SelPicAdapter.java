/*
 * Binds SelectMediaEntity pictures to a selectable grid. SelPicProvider answers for view type 1,
 * loads each picture's path into item_sel_pic with Glide, and switches between an unchecked marker
 * image and a number label. The number comes from the shared static SelPicActivity.selList, so
 * that list must be updated before the adapter redraws its rows.
 */
package ui.adapter;

import android.view.View;
import android.widget.ImageView;

import bocd.vgf.hfds.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.SelPicActivity;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelPicAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public SelPicAdapter() {
        addItemProvider(new StkSingleSpanProvider(126));
        addItemProvider(new SelPicProvider());
    }

    public class SelPicProvider extends BaseItemProvider<SelectMediaEntity> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_pic;
        }

        @Override
        public void convert(BaseViewHolder helper, SelectMediaEntity item) {
            Glide.with(getContext()).load(item.getPath()).into((ImageView) helper.getView(R.id.ivSelPicItemImg));
            // Checked pictures show their 1-based order in the selection list
            if (item.isChecked()) {
                // A checked row hides the marker and shows the label, and the else branch reverses
                // this, so both views are set on every bind.
                helper.getView(R.id.ivSelPicItemSel).setVisibility(View.GONE);
                helper.getView(R.id.tvSelPicItemSel).setVisibility(View.VISIBLE);
                // indexOf compares with equals and scans the list on each bind. The third entry
                // shows 3, and an entry missing from the list shows 0.
                helper.setText(R.id.tvSelPicItemSel, "" + (SelPicActivity.selList.indexOf(item) + 1));
            } else {
                helper.getView(R.id.ivSelPicItemSel).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvSelPicItemSel).setVisibility(View.GONE);
            }
        }
    }
}
