/*
 * Finds the picture-conversion views by id and passes them, cast, to PicConvertBaseBinding.
 * mapBindings fills a 10-slot array whose slot 0 is the root StkLinearLayout. The private
 * constructor reads it by index, clears the root's plain tag, tags the root with itself and calls
 * invalidateAll. executeBindings only resets the monitor-guarded dirty flag, so no view values are
 * set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bocd.vgf.hfds.R;

import com.google.android.material.tabs.TabLayout;
import com.stark.photomovie.render.GLTextureView;

import stark.common.basic.view.container.StkFrameLayout;
import stark.common.basic.view.container.StkLinearLayout;

public class PicConvertBinding extends PicConvertBaseBinding {

    /**
     * Ids take slots 1 to 9; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivPicConvertBack, 1);
        viewIdMap.put(R.id.tvPicConvertDerive, 2);
        viewIdMap.put(R.id.glTextureView, 3);
        viewIdMap.put(R.id.ivPlayStart, 4);
        viewIdMap.put(R.id.sbVideo, 5);
        viewIdMap.put(R.id.tvPlayLeft, 6);
        viewIdMap.put(R.id.tvPlayRight, 7);
        viewIdMap.put(R.id.flPicConvert, 8);
        viewIdMap.put(R.id.tlPic, 9);
    }

    public long mDirtyFlags = -1L;

    public PicConvertBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the highest slot, 9, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private PicConvertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its base parameter expects, and a different view type
        // under that id would throw ClassCastException during construction. For example,
        // flPicConvert in slot 8 is passed first, as a StkFrameLayout.
        super(bindingComponent, root, 0,
                (StkFrameLayout) bindings[8],
                (GLTextureView) bindings[3],
                (ImageView) bindings[1],
                (ImageView) bindings[4],
                (SeekBar) bindings[5],
                (TabLayout) bindings[9],
                (TextView) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[7]);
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
