/*
 * Stores the format tab's views in final public fields, taken from a subclass that has already
 * found and cast them; it does no lookup or binding itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Base for the format tab layout: two format buttons, the list with its empty-state view, and two
 * text views.
 */
public abstract class FormatTabBaseBinding extends ViewDataBinding {

    @NonNull public final ImageView picFormatView;

    @NonNull public final ImageView videoFormatView;

    @NonNull public final StkLinearLayout emptyLayout;

    /**
     * recordList and emptyLayout are separate views; nothing here decides which of them is
     * visible.
     */
    @NonNull public final StkRecycleView recordList;

    @NonNull public final TextView enterEditText;

    @NonNull public final TextView moreRecordText;

    public FormatTabBaseBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull ImageView picFormatView, @NonNull ImageView videoFormatView, @NonNull StkLinearLayout emptyLayout, @NonNull StkRecycleView recordList, @NonNull TextView enterEditText, @NonNull TextView moreRecordText) {
        // Arguments are positional: the two ImageViews share a type, as do the two TextViews, so
        // swapping either pair would swap the fields without a compile error.
        super(_bindingComponent, _root, _localFieldCount);
        this.picFormatView = picFormatView;
        this.videoFormatView = videoFormatView;
        this.emptyLayout = emptyLayout;
        this.recordList = recordList;
        this.enterEditText = enterEditText;
        this.moreRecordText = moreRecordText;
    }
}
