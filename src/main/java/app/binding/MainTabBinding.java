/*
 * Finds the main tab bar's views by id and passes them, cast, to MainTabBaseBinding. mapBindings
 * fills a 10-slot array with the root LinearLayout at slot 0. The private constructor reads slots
 * by index, clears the root's plain tag, tags the root with itself and calls invalidateAll. The
 * monitor-guarded dirty flag is raised by invalidateAll and cleared by executeBindings, which sets
 * no view values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bocd.vgf.hfds.R;

import stark.common.basic.view.container.StkLinearLayout;

public class MainTabBinding extends MainTabBaseBinding {

    /**
     * Ids take slots 1 to 9; after flHome, the home, format, play and my entries each take a
     * layout slot followed by an image slot.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.flHome, 1);
        viewIdMap.put(R.id.llHome, 2);
        viewIdMap.put(R.id.ivHome, 3);
        viewIdMap.put(R.id.llFormat, 4);
        viewIdMap.put(R.id.ivFormat, 5);
        viewIdMap.put(R.id.llPlay, 6);
        viewIdMap.put(R.id.ivPlay, 7);
        viewIdMap.put(R.id.llMy, 8);
        viewIdMap.put(R.id.ivMy, 9);
    }

    public long mDirtyFlags = -1L;

    public MainTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the highest slot, 9, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private MainTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by type, not by slot: flHome from slot 1 comes first, then the
        // images from slots 5, 3, 9 and 7, then the layouts from slots 4, 2, 8 and 6.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                (ImageView) bindings[5],
                (ImageView) bindings[3],
                (ImageView) bindings[9],
                (ImageView) bindings[7],
                (StkLinearLayout) bindings[4],
                (StkLinearLayout) bindings[2],
                (StkLinearLayout) bindings[8],
                (StkLinearLayout) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);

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
