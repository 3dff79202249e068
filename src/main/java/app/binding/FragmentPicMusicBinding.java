/*
 * Base binding for the picture music layout that exposes four of its views as public final fields,
 * filled once through the constructor; FragmentPicMusicBindingImpl supplies the views from its
 * slot array.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * Base for the picture music layout: the add-music row with its icon, name and delete button.
 */
public abstract class FragmentPicMusicBinding extends ViewDataBinding {

    @NonNull public final StkLinearLayout addMusicLayout;

    @NonNull public final ImageView musicDel;

    @NonNull public final ImageView musicIcon;

    @NonNull public final TextView musicName;

    /**
     * musicDel comes before musicIcon and both are ImageView, so callers must keep this order;
     * nothing checks the views against their ids.
     */
    public FragmentPicMusicBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull StkLinearLayout addMusicLayout, @NonNull ImageView musicDel, @NonNull ImageView musicIcon, @NonNull TextView musicName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addMusicLayout = addMusicLayout;
        this.musicDel = musicDel;
        this.musicIcon = musicIcon;
        this.musicName = musicName;
    }
}
