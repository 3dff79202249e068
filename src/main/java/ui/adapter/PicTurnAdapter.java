/*
 * Binds PicTurnItem entries to icon-and-label rows. PicTurnProvider answers for view type 1 and
 * fills item_pic_turn with the item's name. It picks between the item's own selected and normal
 * icon resources and between a white and a grey label colour.
 */
package ui.adapter;

import android.graphics.Color;

import bocd.vgf.hfds.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.PicTurnItem;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class PicTurnAdapter extends StkProviderMultiAdapter<PicTurnItem> {
    public PicTurnAdapter() {
        addItemProvider(new StkSingleSpanProvider(87));
        addItemProvider(new PicTurnProvider());
    }

    public class PicTurnProvider extends BaseItemProvider<PicTurnItem> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_turn;
        }

        @Override
        public void convert(BaseViewHolder helper, PicTurnItem item) {
            helper.setText(R.id.tvPicTurnItemItemName, item.name);
            String color;
            // The selected flag drives the icon and the colour together. Each branch sets both, so
            // a recycled row switches cleanly between states.
            if (item.selected) {
                helper.setImageResource(R.id.ivPicTurnItemImg,item.selectedIcon);
                color = "#FFFFFFFF";
            } else {
                helper.setImageResource(R.id.ivPicTurnItemImg,item.normalIcon);
                color = "#FF8C8C8C";
            }
            // Colours are #AARRGGBB strings parsed on every bind; #FFFFFFFF is opaque white and
            // #FF8C8C8C is opaque grey.
            helper.setTextColor(R.id.tvPicTurnItemItemName, Color.parseColor(color));
        }
    }
}
