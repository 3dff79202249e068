/*
 * Finds the video player view by id and passes it, cast, to VideoPlayerBaseBinding. mapBindings
 * fills a 2-slot array, with the root StkLinearLayout in slot 0 and gsy_vv in slot 1. The
 * constructor clears the root's plain tag, tags the root with itself and calls invalidateAll.
 * executeBindings only resets the monitor-guarded dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bocd.vgf.hfds.R;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkLinearLayout;

public class VideoPlayerBinding extends VideoPlayerBaseBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.gsy_vv, 1);
    }

    public long mDirtyFlags = -1L;

    public VideoPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the single id slot, 1, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (StandardGSYVideoPlayer) bindings[1]);
        ((StkLinearLayout) bindings[0]).setTag(null);

        // Registers this binding on the root view so that it can be found from that view later.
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
