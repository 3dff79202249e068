/*
 * Builds the binding for a list screen with a title bar. mapBindings walks the inflated tree into
 * an array using viewIdMap, and the private constructor passes four of those views to the base
 * class. The dirty-flag methods follow the data binding lifecycle, but since no variables are
 * bound, executeBindings only clears the flags.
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
import stark.common.basic.view.container.StkRecycleView;

/**
 * Binds a list layout with a title bar, rooted in a StkLinearLayout, into RecycleTitleBaseBinding.
 * Both activity_sel_video and activity_sel_pic use it.
 */
public class RecycleTitleBinding extends RecycleTitleBaseBinding {

    /**
     * Keys are view ids; each value is the slot in the array that mapBindings fills for that view.
     */
    public static final SparseIntArray viewIdMap;

    static {
        // Four ids in slots 1 to 4; slot 0 is the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivSelBack, 1);
        viewIdMap.put(R.id.tvSelTitle, 2);
        viewIdMap.put(R.id.tvSelAction, 3);
        viewIdMap.put(R.id.rvSelList, 4);
    }

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings sets the flags to 0.
     */
    public long mDirtyFlags = -1L;

    public RecycleTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size must be the highest slot plus one, so an id added to viewIdMap in slot 5
        // would need this count raised to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private RecycleTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order is back, list, title, action; slots 2 and 3 are both TextView.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (StkRecycleView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        ((StkLinearLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction and clears the flags.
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
        // Returns true for any id without storing the value, since the layout has nothing to bind.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
