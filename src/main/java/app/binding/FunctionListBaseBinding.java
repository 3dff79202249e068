/*
 * Stores the views of a function-list layout in final public fields: an event container, five
 * image views, the record list with its no-data layout, and two text views. A subclass finds and
 * casts them and passes them in a single constructor call; nothing here changes them later.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FunctionListBaseBinding extends ViewDataBinding {

    @NonNull public final StkEvent5Container event5Container;

    /**
     * The five ImageView fields share a type, so their order in the constructor alone decides
     * which view lands in which field.
     */
    @NonNull public final ImageView audioExtView;

    @NonNull public final ImageView videoRotateView;

    @NonNull public final ImageView videoSpeedView;

    @NonNull public final ImageView videoSpliceView;

    @NonNull public final ImageView videoUpendView;

    @NonNull public final StkLinearLayout noDataLayout;

    @NonNull public final StkRecycleView recordList;

    @NonNull public final TextView enterEditText;

    @NonNull public final TextView moreRecordText;

    /**
     * Callers must pass views in exactly this order; the compiler cannot catch a swap between two
     * ImageViews or two TextViews.
     */
    public FunctionListBaseBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull StkEvent5Container event5Container, @NonNull ImageView audioExtView, @NonNull ImageView videoRotateView, @NonNull ImageView videoSpeedView, @NonNull ImageView videoSpliceView, @NonNull ImageView videoUpendView, @NonNull StkLinearLayout noDataLayout, @NonNull StkRecycleView recordList, @NonNull TextView enterEditText, @NonNull TextView moreRecordText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event5Container = event5Container;
        this.audioExtView = audioExtView;
        this.videoRotateView = videoRotateView;
        this.videoSpeedView = videoSpeedView;
        this.videoSpliceView = videoSpliceView;
        this.videoUpendView = videoUpendView;
        this.noDataLayout = noDataLayout;
        this.recordList = recordList;
        this.enterEditText = enterEditText;
        this.moreRecordText = moreRecordText;
    }
}
