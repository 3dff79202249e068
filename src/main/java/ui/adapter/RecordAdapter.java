/*
 * Binds VideoRecord entries to record rows. RecordProvider answers for view type 1 and fills
 * item_record with an image that Glide loads from item.path, plus the record's name, time and size
 * text.
 */
package ui.adapter;

import android.widget.ImageView;

import bocd.vgf.hfds.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.VideoRecord;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class RecordAdapter extends StkProviderMultiAdapter<VideoRecord> {
    public RecordAdapter() {
        addItemProvider(new StkSingleSpanProvider(82));
        addItemProvider(new RecordProvider());
    }

    public class RecordProvider extends BaseItemProvider<VideoRecord> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record;
        }

        @Override
        public void convert(BaseViewHolder helper, VideoRecord item) {
            // Glide loads asynchronously, so the image may appear after the texts. Binding the
            // same view again replaces any earlier Glide request for it.
            Glide.with(getContext()).load(item.path).into((ImageView) helper.getView(R.id.ivRecordItemImg));
            helper.setText(R.id.tvRecordItemName, item.name);
            helper.setText(R.id.tvRecordItemTime, item.time);
            // The time and size fields are passed to setText as they are, with no formatting done
            // here.
            helper.setText(R.id.tvRecordItemSize, item.size);
        }
    }
}
