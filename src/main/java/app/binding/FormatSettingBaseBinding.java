/*
 * Holds typed, final references to the views of a format-setting layout, so callers reach each
 * view without a lookup. A subclass locates and casts the views, then passes them in one
 * constructor call; the constructor only stores them, and nothing here reads or changes a view
 * afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Abstract, so it is only ever created through a subclass that supplies the views.
 */
public abstract class FormatSettingBaseBinding extends ViewDataBinding {

    @NonNull public final EditText formatNameEdit;

    @NonNull public final StkEvent5Container event5Container;

    @NonNull public final ImageView backView;

    /**
     * FormatSettingBinding fills fblLayout, formatLayout, mlLayout and zlLayout from bindings
     * slots 6, 2, 8 and 10.
     */
    @NonNull public final StkLinearLayout fblLayout;

    @NonNull public final StkLinearLayout formatLayout;

    @NonNull public final StkLinearLayout mlLayout;

    @NonNull public final StkLinearLayout zlLayout;

    /**
     * FormatSettingBinding fills the fbl, format, ml, start and zl text fields from slots 7, 3, 9,
     * 12 and 11.
     */
    @NonNull public final TextView fblText;

    @NonNull public final TextView formatText;

    @NonNull public final TextView mlText;

    @NonNull public final TextView startText;

    @NonNull public final TextView zlText;

    /**
     * Arguments are positional: mlLayout, then nameLayout, then zlLayout. Reordering parameters of the
     * same type silently swaps views.
     */
    public FormatSettingBaseBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull EditText formatNameEdit, @NonNull StkEvent5Container event5Container, @NonNull ImageView backView, @NonNull StkLinearLayout fblLayout, @NonNull StkLinearLayout formatLayout, @NonNull StkLinearLayout mlLayout, @NonNull StkLinearLayout nameLayout, @NonNull StkLinearLayout zlLayout, @NonNull TextView fblText, @NonNull TextView formatText, @NonNull TextView mlText, @NonNull TextView startText, @NonNull TextView zlText) {
        // _localFieldCount goes straight to ViewDataBinding as the number of observed fields;
        // FormatSettingBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.formatNameEdit = formatNameEdit;
        this.event5Container = event5Container;
        this.backView = backView;
        this.fblLayout = fblLayout;
        this.formatLayout = formatLayout;
        this.mlLayout = mlLayout;
        this.zlLayout = zlLayout;
        this.fblText = fblText;
        this.formatText = formatText;
        this.mlText = mlText;
        this.startText = startText;
        this.zlText = zlText;
    }
}
