/*
 * Finds the link-input views by id and passes them, cast, to LinkInputBaseBinding. mapBindings
 * fills a 5-slot array with the root, a StkNestedScrollView, in slot 0. The constructor then
 * clears that root's plain tag, tags the root with this binding and marks it dirty.
 * executeBindings only resets the flag, so no view values are set here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bocd.vgf.hfds.R;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkNestedScrollView;

public class LinkInputBinding extends LinkInputBaseBinding {

    /**
     * Ids take slots 1 to 4; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivPlayLinkBack, 1);
        viewIdMap.put(R.id.etVideoLink, 2);
        viewIdMap.put(R.id.tvPlayLink, 3);
        viewIdMap.put(R.id.event5Container, 4);
    }

    public long mDirtyFlags = -1L;

    public LinkInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the highest slot, 4, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private LinkInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (etVideoLink) goes first as linkEdit and slot 1 (ivPlayLinkBack) goes third as
        // backView; the order follows the base parameters, not the slots.
        super(bindingComponent, root, 0,
                (EditText) bindings[2],
                (StkEvent5Container) bindings[4],
                (ImageView) bindings[1],
                (TextView) bindings[3]);
        ((StkNestedScrollView) bindings[0]).setTag(null);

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
