/*
 * Connects a format-setting layout to FormatSettingBaseBinding by finding the views by id, casting
 * them and passing them up. The public constructor runs mapBindings over the root with viewIdMap
 * to fill a 14-slot array. The private one reads that array by index, clears the root's plain tag,
 * registers itself on the root and marks itself dirty. A dirty flag guarded by the object's
 * monitor is raised by invalidateAll and cleared by executeBindings, which sets no view values.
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
import stark.common.basic.view.container.StkLinearLayout;

public class FormatSettingBinding extends FormatSettingBaseBinding {

    /**
     * Maps each view id to its slot in the bindings array; ids take slots 1 to 13 and slot 0 holds
     * the root.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivPlayFormatBack, 1);
        viewIdMap.put(R.id.llFormatFormat, 2);
        viewIdMap.put(R.id.tvFormatFormat, 3);
        viewIdMap.put(R.id.llFormatName, 4);
        viewIdMap.put(R.id.etFormatName, 5);
        viewIdMap.put(R.id.llFormatFbl, 6);
        viewIdMap.put(R.id.tvFormatFbl, 7);
        viewIdMap.put(R.id.llFormatMl, 8);
        viewIdMap.put(R.id.tvFormatMl, 9);
        viewIdMap.put(R.id.llFormatZl, 10);
        viewIdMap.put(R.id.tvFormatZl, 11);
        viewIdMap.put(R.id.tvFormatStart, 12);
        viewIdMap.put(R.id.event5Container, 13);
    }

    /**
     * Starts at -1, with all bits set, so the binding reads as pending until the constructor's
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public FormatSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length, the highest slot 13 plus one; an id mapped to 14 would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIdMap));
    }

    private FormatSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (llFormatName) goes to the base nameLayout parameter, between the ml and zl rows.
        // With five StkLinearLayouts in a row, an index mistake is easy to miss.
        super(bindingComponent, root, 0,
                (EditText) bindings[5],
                (StkEvent5Container) bindings[13],
                (ImageView) bindings[1],
                (StkLinearLayout) bindings[6],
                (StkLinearLayout) bindings[2],
                (StkLinearLayout) bindings[8],
                (StkLinearLayout) bindings[4],
                (StkLinearLayout) bindings[10],
                (TextView) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[9],
                (TextView) bindings[12],
                (TextView) bindings[11]);
        ((StkLinearLayout) bindings[0]).setTag(null);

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
            // Set to 1 rather than 0, so hasPendingBindings returns true until executeBindings
            // runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, since the base got a count of 0, so a field change never asks
        // for a rebind.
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
