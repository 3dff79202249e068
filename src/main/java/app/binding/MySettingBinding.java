/*
 * Finds the settings views by id and passes them, cast, to MySettingBaseBinding. mapBindings fills
 * a 7-slot array whose slot 0 is the root FrameLayout. The private constructor reads slots by
 * index, clears the root's plain tag, tags the root with itself and calls invalidateAll.
 * executeBindings only clears the monitor-guarded dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bocd.vgf.hfds.R;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;

public class MySettingBinding extends MySettingBaseBinding {

    /**
     * Ids take slots 1 to 6; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivMySetting, 1);
        viewIdMap.put(R.id.llFeedback, 2);
        viewIdMap.put(R.id.llAbout, 3);
        viewIdMap.put(R.id.llAgreement, 4);
        viewIdMap.put(R.id.llPrivacy, 5);
        viewIdMap.put(R.id.event5Container, 6);
    }

    public long mDirtyFlags = -1L;

    public MySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the highest slot, 6, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private MySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Layout slots are picked out of order to match the base parameters: about is slot 3,
        // agreement 4, feedback 2 and privacy 5.
        super(bindingComponent, root, 0,
                (StkEvent5Container) bindings[6],
                (ImageView) bindings[1],
                (StkLinearLayout) bindings[3],
                (StkLinearLayout) bindings[4],
                (StkLinearLayout) bindings[2],
                (StkLinearLayout) bindings[5]);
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
        // Asks the base class to schedule executeBindings, which here only resets the flag.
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
