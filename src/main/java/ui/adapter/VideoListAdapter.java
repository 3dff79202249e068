/*
 * Binds VideoRecord entries to video grid cells. It uses the same item_sel_video layout and view
 * ids as SelVideoAdapter and loads each image from item.path with Glide for view type 1.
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

public class VideoListAdapter extends StkProviderMultiAdapter<VideoRecord> {
    public VideoListAdapter() {
        addItemProvider(new StkSingleSpanProvider(82));
        addItemProvider(new VideoListProvider());
    }

    public class VideoListProvider extends BaseItemProvider<VideoRecord> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_video;
        }

        @Override
        public void convert(BaseViewHolder helper, VideoRecord item) {
            Glide.with(getContext()).load(item.path).into((ImageView) helper.getView(R.id.ivSelVideoItemImg));
            // Unlike SelVideoAdapter, this passes item.duration to setText as it is, so any
            // formatting must already be done wherever the records are built.
            helper.setText(R.id.tvSelVideoItemLength, item.duration);
        }
    }
}
