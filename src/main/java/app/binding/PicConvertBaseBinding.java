/*
 * Holds the GL texture view, back image, tab layout and derive text of a picture-conversion layout
 * in final public fields, each set once from a subclass's constructor call.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.stark.photomovie.render.GLTextureView;

import stark.common.basic.view.container.StkFrameLayout;

public abstract class PicConvertBaseBinding extends ViewDataBinding {

    @NonNull public final GLTextureView glTextureView;

    @NonNull public final ImageView backView;

    @NonNull public final TabLayout tabLayout;

    @NonNull public final TextView deriveText;

    /**
     * Arguments are positional, and several share the ImageView or TextView type, so the caller's
     * order alone decides which view each field receives.
     */
    public PicConvertBaseBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull StkFrameLayout frameLayout, @NonNull GLTextureView glTextureView, @NonNull ImageView backView, @NonNull ImageView playStartView, @NonNull SeekBar seekBar, @NonNull TabLayout tabLayout, @NonNull TextView deriveText, @NonNull TextView leftText, @NonNull TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glTextureView = glTextureView;
        this.backView = backView;
        this.tabLayout = tabLayout;
        this.deriveText = deriveText;
    }
}
