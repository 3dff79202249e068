/*
 * Data binding for the play tab. The public constructor maps the root plus eight ids into a
 * nine-entry array, and the private constructor casts each entry into a public final field. With
 * no variables to bind, the dirty flag only records whether a rebind is pending: construction and
 * invalidateAll set it and request a rebind, executeBindings clears it, and hasPendingBindings
 * reads it under the same lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bocd.vgf.hfds.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Binds the play tab layout, rooted in a FrameLayout: four entry icons, the album list with its
 * add text, and the empty view with its own add text.
 */
public class FragmentPlayBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array. The private constructor reads views by
     * slot index, not by id, so the two must stay in step.
     */
    public static final SparseIntArray viewIdMap;

    static {
        // Ids fill slots 1 to 8; slot 0 is the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivTakeVideo, 1);
        viewIdMap.put(R.id.ivPlayLocal, 2);
        viewIdMap.put(R.id.ivPlayLink, 3);
        viewIdMap.put(R.id.ivPlayFormat, 4);
        viewIdMap.put(R.id.tvAddAlbum, 5);
        viewIdMap.put(R.id.rvAlbum, 6);
        viewIdMap.put(R.id.llEmpty, 7);
        viewIdMap.put(R.id.tvAdd, 8);
    }

    @NonNull public final ImageView ivPlayFormat;

    @NonNull public final ImageView ivPlayLink;

    @NonNull public final ImageView ivPlayLocal;

    @NonNull public final ImageView ivTakeVideo;

    @NonNull public final StkLinearLayout llEmpty;

    @NonNull public final StkRecycleView rvAlbum;

    @NonNull public final TextView tvAdd;

    @NonNull public final TextView tvAddAlbum;

    /**
     * Starts at -1, which already counts as pending before the constructor's invalidateAll sets it
     * to 1.
     */
    public long mDirtyFlags = -1L;

    public FragmentPlayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private FragmentPlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the layout declares a different view type at that
        // id.
        this.ivPlayFormat = (ImageView) bindings[4];
        this.ivPlayLink = (ImageView) bindings[3];
        this.ivPlayLocal = (ImageView) bindings[2];
        this.ivTakeVideo = (ImageView) bindings[1];
        this.llEmpty = (StkLinearLayout) bindings[7];
        this.rvAlbum = (StkRecycleView) bindings[6];
        this.tvAdd = (TextView) bindings[8];
        this.tvAddAlbum = (TextView) bindings[5];
        ((FrameLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // Leaves the flag at 1 with a rebind requested, so hasPendingBindings returns true until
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
        // Returns true for every variable id without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
