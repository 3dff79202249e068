/*
 * Holds a titled list layout's back image, record list, title text and action text in final public
 * fields, each set once by a subclass's constructor call.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class RecycleTitleBaseBinding extends ViewDataBinding {

    @NonNull public final ImageView backView;

    @NonNull public final StkRecycleView recordList;

    @NonNull public final TextView titleText;

    @NonNull public final TextView actionText;

    /**
     * titleText and actionText share a type, so swapping their arguments would swap the fields
     * without a compile error.
     */
    public RecycleTitleBaseBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull ImageView backView, @NonNull StkRecycleView recordList, @NonNull TextView titleText, @NonNull TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.recordList = recordList;
        this.titleText = titleText;
        this.actionText = actionText;
    }
}
