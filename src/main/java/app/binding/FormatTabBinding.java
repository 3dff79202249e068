/*
 * Finds the format tab's views by id and hands them, cast, to FormatTabBaseBinding. mapBindings
 * fills a 7-slot array using viewIdMap, and the private constructor reads it by index. A dirty
 * flag held under the object's monitor records pending work, which executeBindings clears without
 * setting any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bocd.vgf.hfds.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Binds the format tab layout, whose root is a FrameLayout, into FormatTabBaseBinding.
 */
public class FormatTabBinding extends FormatTabBaseBinding {

    /**
     * Ids take slots 1 to 6; slot 0 is the root FrameLayout.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvEnterEdit, 1);
        viewIdMap.put(R.id.ivPicFormat, 2);
        viewIdMap.put(R.id.ivVideoFormat, 3);
        viewIdMap.put(R.id.tvMoreRecord, 4);
        viewIdMap.put(R.id.rvRecordList, 5);
        viewIdMap.put(R.id.llPlayRecordNoData, 6);
    }

    public long mDirtyFlags = -1L;

    public FormatTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the highest slot, 6, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private FormatTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of id order: ivPicFormat maps to 2 and goes first as picFormatView,
        // while tvEnterEdit in slot 1 goes fifth as enterEditText.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (StkLinearLayout) bindings[6],
                (StkRecycleView) bindings[5],
                (TextView) bindings[1],
                (TextView) bindings[4]);
        ((FrameLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is non-zero from construction, or after invalidateAll, until
            // executeBindings resets it.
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
