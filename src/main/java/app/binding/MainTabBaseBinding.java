/*
 * Base binding for the main tab screen, holding one FrameLayout and four tab rows in public final
 * fields set in the constructor. Each row is a StkLinearLayout paired with an ImageView icon.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * Base for the main tab layout: the fragment frame and four tab rows with their icons.
 */
public abstract class MainTabBaseBinding extends ViewDataBinding {

    @NonNull public final FrameLayout flHome;

    @NonNull public final ImageView ivFormat;

    @NonNull public final ImageView ivHome;

    @NonNull public final ImageView ivMy;

    @NonNull public final ImageView ivPlay;

    @NonNull public final StkLinearLayout llFormat;

    @NonNull public final StkLinearLayout llHome;

    @NonNull public final StkLinearLayout llMy;

    @NonNull public final StkLinearLayout llPlay;

    /**
     * Parameters are grouped by type, first the four icons and then the four rows, each group in
     * format, home, my, play order. Because neighbours share a type, the compiler does not catch a
     * swapped argument.
     */
    public MainTabBaseBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull FrameLayout flHome, @NonNull ImageView ivFormat, @NonNull ImageView ivHome, @NonNull ImageView ivMy, @NonNull ImageView ivPlay, @NonNull StkLinearLayout llFormat, @NonNull StkLinearLayout llHome, @NonNull StkLinearLayout llMy, @NonNull StkLinearLayout llPlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHome = flHome;
        this.ivFormat = ivFormat;
        this.ivHome = ivHome;
        this.ivMy = ivMy;
        this.ivPlay = ivPlay;
        this.llFormat = llFormat;
        this.llHome = llHome;
        this.llMy = llMy;
        this.llPlay = llPlay;
    }
}
