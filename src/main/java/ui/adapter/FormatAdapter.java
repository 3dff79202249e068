/*
 * Binds FormatItem entries to format choice rows. The constructor registers a StkEmptyProvider and
 * a FormatProvider. FormatProvider answers for view type 1, writes the item's name and styles that
 * one text view by whether the item is selected.
 */
package ui.adapter;

import android.graphics.Color;

import bocd.vgf.hfds.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.FormatItem;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class FormatAdapter extends StkProviderMultiAdapter<FormatItem> {

    public FormatAdapter() {
        addItemProvider(new StkEmptyProvider(112));
        addItemProvider(new FormatProvider());
    }

    public class FormatProvider extends BaseItemProvider<FormatItem> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_format;
        }

        @Override
        public void convert(BaseViewHolder helper, FormatItem item) {
            helper.setText(R.id.tvDialogFormatItem, item.name);
            String color;
            // Selected items get the shape_format_sel2 background with dark text #FF202020, and
            // others get shape_format_sel1 with grey #FF8C8C8C. Each branch sets both the
            // background and the colour, so reused rows never mix styles.
            if (item.selected) {
                helper.setBackgroundResource(R.id.tvDialogFormatItem,R.drawable.shape_format_sel2);
                color = "#FF202020";
            } else {
                helper.setBackgroundResource(R.id.tvDialogFormatItem,R.drawable.shape_format_sel1);
                color = "#FF8C8C8C";
            }
            // Color.parseColor reads the #AARRGGBB string, where the leading FF means fully
            // opaque.
            helper.setTextColor(R.id.tvDialogFormatItem, Color.parseColor(color));
        }
    }

}
