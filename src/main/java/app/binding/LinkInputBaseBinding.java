/*
 * Stores four views of a link-input layout in final public fields: an edit field, an event
 * container, a back image and a text view, each set once by a subclass's constructor call.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent5Container;

public abstract class LinkInputBaseBinding extends ViewDataBinding {

    @NonNull public final EditText linkEdit;

    @NonNull public final StkEvent5Container event5Container;

    @NonNull public final ImageView backView;

    @NonNull public final TextView linkText;

    /**
     * The parameter types differ, but EditText is a TextView, so passing linkEdit in the linkText
     * position would still compile.
     */
    public LinkInputBaseBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull EditText linkEdit, @NonNull StkEvent5Container event5Container, @NonNull ImageView backView, @NonNull TextView linkText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linkEdit = linkEdit;
        this.event5Container = event5Container;
        this.backView = backView;
        this.linkText = linkText;
    }
}
