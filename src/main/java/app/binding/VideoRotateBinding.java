/*
 * Binds the video rotate screen layout to VideoRotateBindingBase. Eleven view ids are mapped to
 * slots 1 to 11, mapBindings fills a twelve-element array, and the private constructor casts each
 * slot into the base constructor's order. No variables or observed fields exist, so rebinding only
 * toggles a flag: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import bocd.vgf.hfds.R;

import stark.common.basic.view.container.StkLinearLayout;

public class VideoRotateBinding extends VideoRotateBindingBase {

    /**
     * Keep these slots matched with the indices cast in the private constructor.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    // Non-zero while a rebind is pending
    public long dirtyFlags = -1L;

    static {
        VideoRotateBinding.viewsWithIds.put(R.id.ivVideoRotateBack,1);
        VideoRotateBinding.viewsWithIds.put(R.id.tvVideoRotateDerive,2);
        VideoRotateBinding.viewsWithIds.put(R.id.videoView,3);
        VideoRotateBinding.viewsWithIds.put(R.id.ivPlayStart,4);
        VideoRotateBinding.viewsWithIds.put(R.id.sbVideo,5);
        VideoRotateBinding.viewsWithIds.put(R.id.tvPlayLeft,6);
        VideoRotateBinding.viewsWithIds.put(R.id.tvPlayRight,7);
        VideoRotateBinding.viewsWithIds.put(R.id.llTurnLeft,8);
        VideoRotateBinding.viewsWithIds.put(R.id.llTurnRight,9);
        VideoRotateBinding.viewsWithIds.put(R.id.llFlipHor,10);
        VideoRotateBinding.viewsWithIds.put(R.id.llFlipVer,11);
    }

    public VideoRotateBinding(DataBindingComponent bindingComponent,View view) {
        // Twelve slots: the root in slot 0 plus eleven ids.
        this(bindingComponent, view, mapBindings(bindingComponent,view,12,null,viewsWithIds));
    }

    private VideoRotateBinding(DataBindingComponent bindingComponent,View view,Object[] bindings) {
        // Traced through the base order: slot 4 becomes playButton, slot 1 backButton, slots 10
        // and 11 the flip layouts, slots 8 and 9 the turn layouts, slot 5 seekBar, slots 6 and 7
        // the time texts, slot 2 titleText and slot 3 videoView.
        super(bindingComponent, view, 0,
                (ImageView)bindings[4],
                (ImageView)bindings[1],
                (StkLinearLayout)bindings[10],
                (StkLinearLayout)bindings[11],
                (StkLinearLayout)bindings[8],
                (StkLinearLayout)bindings[9],
                (SeekBar)bindings[5],
                (TextView)bindings[6],
                (TextView)bindings[7],
                (TextView)bindings[2],
                (VideoView)bindings[3]);
        ((StkLinearLayout)bindings[0]).setTag(null);
        setRootTag(view);
        // The dirty flag becomes 1 here, replacing the initializer's -1.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; no view changes.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for both -1 and 1; only zero means nothing is pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId,Object object,int fieldId) {
        // No observed fields exist, so a change is never reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId,Object variable) {
        return true;
    }
}
