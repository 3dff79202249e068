package flc.ast;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.Utils;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * The app's base activity: hands utilcodex the application before any screen uses it.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.init(getApplication());
        super.onCreate(savedInstanceState);
    }
}
