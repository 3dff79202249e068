/*
 * Holds a layout's single record list view in a final public field, set once from a subclass's
 * constructor call.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class RecycleBaseBinding extends ViewDataBinding {

    @NonNull public final StkRecycleView recordList;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding.
     */
    public RecycleBaseBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull StkRecycleView recordList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recordList = recordList;
    }
}
