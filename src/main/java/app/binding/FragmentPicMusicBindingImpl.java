/*
 * Finds the four music-row views of an inflated root through mapBindings and hands them to
 * FragmentPicMusicBinding. The public constructor builds the slot array. The private one casts
 * each slot into place, clears the root's tag, attaches the binding with setRootTag and marks it
 * dirty. mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings under the
 * object's lock. With no variables or observed fields, a rebind only resets it to zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bocd.vgf.hfds.R;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * Binds the picture music layout, rooted in a StkLinearLayout, into FragmentPicMusicBinding.
 */
public class FragmentPicMusicBindingImpl extends FragmentPicMusicBinding {

    public static final SparseIntArray viewIdMap;

    static {
        // Four ids in slots 1 to 4; slot 0 is the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.llAddMusic, 1);
        viewIdMap.put(R.id.ivMusicIcon, 2);
        viewIdMap.put(R.id.tvMusicName, 3);
        viewIdMap.put(R.id.ivMusicDel, 4);
    }

    /**
     * Starts at -1, with all bits set, so the binding reports pending work even before
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public FragmentPicMusicBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private FragmentPicMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 (delete) and 2 (icon) are both ImageView; the base order is delete, then icon.
        super(bindingComponent, root, 0,
                (StkLinearLayout) bindings[1],
                (ImageView) bindings[4],
                (ImageView) bindings[2],
                (TextView) bindings[3]);
        ((StkLinearLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
