/*
 * Binds SelectMediaEntity videos to grid cells. SelVideoProvider answers for view type 1, loads
 * each video's path into item_sel_video with Glide, and labels the cell with the duration
 * formatted by TimeUtil.getMmss.
 */
package ui.adapter;

import android.widget.ImageView;

import bocd.vgf.hfds.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.TimeUtil;

public class SelVideoAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public SelVideoAdapter() {
        addItemProvider(new StkSingleSpanProvider(116));
        addItemProvider(new SelVideoProvider());
    }

    public class SelVideoProvider extends BaseItemProvider<SelectMediaEntity> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_video;
        }

        @Override
        public void convert(BaseViewHolder helper, SelectMediaEntity item) {
            Glide.with(getContext()).load(item.getPath()).into((ImageView) helper.getView(R.id.ivSelVideoItemImg));
            // getDuration is passed straight to TimeUtil.getMmss, so the label shows only what
            // that formatter returns. No selection state is bound for these cells.
            helper.setText(R.id.tvSelVideoItemLength, TimeUtil.getMmss(item.getDuration()));
        }
    }
}
