/*
 * Keeps the record list screen's container, back image, list, clear text and empty-state text as
 * final fields set once in the constructor. RecordListBinding fills them from its slots 5, 1, 3, 2
 * and 4 in that order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class RecordListBindingBase extends ViewDataBinding {

    public final StkEvent5Container event5Container;
    public final ImageView backButton;
    public final StkRecycleView recordList;
    public final TextView clearButton;
    public final TextView noDataText;

    public RecordListBindingBase(Object bindingComponent,View view,int localFieldCount,StkEvent5Container event5Container
    ,ImageView backButton,StkRecycleView recordList,TextView clearButton
    ,TextView noDataText) {
        // localFieldCount goes straight to ViewDataBinding; the subclass shown passes 0.
        super(bindingComponent, view, localFieldCount);
        this.event5Container = event5Container;
        this.backButton = backButton;
        this.recordList = recordList;
        this.clearButton = clearButton;
        this.noDataText = noDataText;
    }
}
