/*
 * Stores a settings layout's views in final public fields: an event container, a setting icon and
 * four row layouts, all passed in once by a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;

public abstract class MySettingBaseBinding extends ViewDataBinding {

    @NonNull public final StkEvent5Container event5Container;

    @NonNull public final ImageView settingIcon;

    /**
     * The four StkLinearLayout fields share a type, so only argument order keeps them apart.
     */
    @NonNull public final StkLinearLayout aboutLayout;

    @NonNull public final StkLinearLayout agreementLayout;

    @NonNull public final StkLinearLayout feedbackLayout;

    @NonNull public final StkLinearLayout privacyLayout;

    /**
     * The layouts come in alphabetical order here (about, agreement, feedback, privacy), which is
     * not the order their ids take in MySettingBinding.
     */
    public MySettingBaseBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull StkEvent5Container event5Container, @NonNull ImageView settingIcon, @NonNull StkLinearLayout aboutLayout, @NonNull StkLinearLayout agreementLayout, @NonNull StkLinearLayout feedbackLayout, @NonNull StkLinearLayout privacyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event5Container = event5Container;
        this.settingIcon = settingIcon;
        this.aboutLayout = aboutLayout;
        this.agreementLayout = agreementLayout;
        this.feedbackLayout = feedbackLayout;
        this.privacyLayout = privacyLayout;
    }
}
