/*
 * Finds the function-list views by id and hands them, cast, to FunctionListBaseBinding. The public
 * constructor runs mapBindings with viewIdMap to fill an 11-slot array. The private one reads it
 * by index, clears the root's plain tag, tags the root with itself and calls invalidateAll. The
 * dirty flag is guarded by the object's monitor and cleared by executeBindings, which sets no view
 * values.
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

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class FunctionListBinding extends FunctionListBaseBinding {

    /**
     * Ids take slots 1 to 10; slot 0 is the root FrameLayout.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvEnterEdit, 1);
        viewIdMap.put(R.id.ivAudioExt, 2);
        viewIdMap.put(R.id.ivVideoSplice, 3);
        viewIdMap.put(R.id.ivVideoRotate, 4);
        viewIdMap.put(R.id.ivVideoSpeed, 5);
        viewIdMap.put(R.id.ivVideoUpend, 6);
        viewIdMap.put(R.id.tvMoreRecord, 7);
        viewIdMap.put(R.id.rvRecordList, 8);
        viewIdMap.put(R.id.llPlayRecordNoData, 9);
        viewIdMap.put(R.id.event5Container, 10);
    }

    public long mDirtyFlags = -1L;

    public FunctionListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot, 10, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private FunctionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow the base parameter order: ivVideoRotate maps to 4 and becomes
        // videoRotateView, the second image, while ivVideoSplice in slot 3 becomes
        // videoSpliceView, the fourth.
        super(bindingComponent, root, 0,
                (StkEvent5Container) bindings[10],
                (ImageView) bindings[2],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (ImageView) bindings[3],
                (ImageView) bindings[6],
                (StkLinearLayout) bindings[9],
                (StkRecycleView) bindings[8],
                (TextView) bindings[1],
                (TextView) bindings[7]);
        ((FrameLayout) bindings[0]).setTag(null);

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
        // No observed fields are registered, so this never requests a rebind.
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
