/*
 * Binds AlbumItem entries to album rows. The constructor registers a StkSingleSpanProvider and an
 * AlbumProvider. AlbumProvider answers for view type 1 and fills each item_album row with a cover,
 * the album name and its video count.
 */
package ui.adapter;

import android.widget.ImageView;

import bocd.vgf.hfds.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.AlbumItem;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class AlbumAdapter extends StkProviderMultiAdapter<AlbumItem> {
    public AlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider(82));
        addItemProvider(new AlbumProvider());
    }

    public class AlbumProvider extends BaseItemProvider<AlbumItem> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album;
        }

        @Override
        public void convert(BaseViewHolder helper, AlbumItem item) {
            // An empty album shows the placeholder icon instead of a cover
            if (item.count == 0) {
                helper.setImageResource(R.id.ivAlbumItemImg, R.drawable.icon_kxc);
            } else {
                // Glide loads item.path asynchronously into the cover view. Because both branches
                // set the image, a recycled row never keeps the cover of a previous album.
                Glide.with(getContext()).load(item.path).into((ImageView) helper.getView(R.id.ivAlbumItemImg));
            }
            helper.setText(R.id.tvAlbumItemName, item.name);
            // The count is joined to a fixed suffix, so a count of 3 renders as "3个视频".
            helper.setText(R.id.tvAlbumItemSize, item.count + "个视频");
        }
    }
}
