/*
 * Finds the upend-video views by id and passes them, cast, to VideoUpendBaseBinding. mapBindings
 * fills a 9-slot array whose slot 0 is the root StkLinearLayout. The private constructor reads
 * slots by index, clears the root's plain tag, tags the root with itself and calls invalidateAll.
 * The dirty flag, guarded by the object's monitor, is cleared by executeBindings, which sets no
 * view values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bocd.vgf.hfds.R;

import stark.common.basic.view.container.StkLinearLayout;

public class VideoUpendBinding extends VideoUpendBaseBinding {

    /**
     * Ids take slots 1 to 8; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivUpendVideoBack, 1);
        viewIdMap.put(R.id.tvUpendVideoDerive, 2);
        viewIdMap.put(R.id.videoView, 3);
        viewIdMap.put(R.id.ivPlayStart, 4);
        viewIdMap.put(R.id.sbVideo, 5);
        viewIdMap.put(R.id.tvPlayLeft, 6);
        viewIdMap.put(R.id.tvPlayRight, 7);
        viewIdMap.put(R.id.tvUpendVideo, 8);
    }

    public long mDirtyFlags = -1L;

    public VideoUpendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the highest slot, 8, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private VideoUpendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by type, not by slot: ivPlayStart from slot 4 comes first, then
        // the back image from slot 1, the seek bar from slot 5, the texts from slots 6, 7, 8 and
        // 2, and the VideoView from slot 3.
        super(bindingComponent, root, 0,
                (ImageView) bindings[4],
                (ImageView) bindings[1],
                (SeekBar) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[2],
                (VideoView) bindings[3]);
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
