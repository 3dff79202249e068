/*
 * Holds the six album-screen views as final public fields, assigned once from the subclass's casts
 * so callers never look views up again. Parameter and field names differ: videoList is stored as
 * recordList, noDataText as noDataView, albumNameText as titleText and importText as importButton.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class AlbumBindingBase extends ViewDataBinding {

    public final StkEvent5Container event5Container;
    public final ImageView backButton;
    public final StkRecycleView recordList;
    public final TextView noDataView;
    public final TextView titleText;
    public final TextView importButton;

    public AlbumBindingBase(Object bindingComponent,View view,int localFieldCount,StkEvent5Container event5Container
    ,ImageView backButton,StkRecycleView videoList,TextView noDataText
    ,TextView albumNameText,TextView importText) {
        // localFieldCount is passed unchanged to ViewDataBinding; the subclass shown passes 0.
        super(bindingComponent, view, localFieldCount);
        this.event5Container = event5Container;
        this.backButton = backButton;
        this.recordList = videoList;
        this.noDataView = noDataText;
        this.titleText = albumNameText;
        this.importButton = importText;
    }
}
