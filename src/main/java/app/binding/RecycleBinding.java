/*
 * Binds a layout that holds a single list. mapBindings finds the StkRecycleView by its id, and the
 * private constructor passes it to RecycleBaseBinding, clears the root's tag and registers the
 * binding on the root. mDirtyFlags tracks pending rebinds; with no variables or observed fields,
 * executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bocd.vgf.hfds.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Binds the single-list layout (fragment_pic_filter), rooted in a StkLinearLayout, into
 * RecycleBaseBinding.
 */
public class RecycleBinding extends RecycleBaseBinding {

    public static final SparseIntArray viewIdMap;

    static {
        // The list is the only mapped id, in slot 1; slot 0 is the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rvList, 1);
    }

    /**
     * Begins at -1, so the binding counts as pending from creation; invalidateAll lowers it to 1
     * and executeBindings to 0.
     */
    public long mDirtyFlags = -1L;

    public RecycleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private RecycleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (StkRecycleView) bindings[1]);
        ((StkLinearLayout) bindings[0]).setTag(null);

        // Links the root view back to this binding through ViewDataBinding.setRootTag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No observable field is tracked, so a change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
