/*
 * Binds the video splice screen layout to VideoSpliceBinding. The static table maps sixteen view
 * ids to slots 1 to 16, and mapBindings fills a seventeen-element array. The private constructor
 * casts each slot to its view type in the parent constructor's order. No variables or observed
 * fields exist, so a rebind only moves the dirty flag: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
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

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class VideoSpliceBindingImpl extends VideoSpliceBinding {

    /**
     * Slots 8 to 11 and 13 to 16 form two parallel groups (layout, image, delete image, add
     * layout), split by slot 12.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    // Non-zero while a rebind is pending
    public long dirtyFlags = -1L;

    static {
        VideoSpliceBindingImpl.viewsWithIds.put(R.id.ivVideoSpliceBack,1);
        VideoSpliceBindingImpl.viewsWithIds.put(R.id.tvVideoSpliceDerive,2);
        VideoSpliceBindingImpl.viewsWithIds.put(R.id.videoView,3);
        VideoSpliceBindingImpl.viewsWithIds.put(R.id.ivPlayStart,4);
        VideoSpliceBindingImpl.viewsWithIds.put(R.id.sbVideo,5);
        VideoSpliceBindingImpl.viewsWithIds.put(R.id.tvPlayLeft,6);
        VideoSpliceBindingImpl.viewsWithIds.put(R.id.tvPlayRight,7);
        VideoSpliceBindingImpl.viewsWithIds.put(R.id.rlSplice1,8);
        VideoSpliceBindingImpl.viewsWithIds.put(R.id.ivSplice1,9);
        VideoSpliceBindingImpl.viewsWithIds.put(R.id.ivSpliceDelete1,10);
        VideoSpliceBindingImpl.viewsWithIds.put(R.id.rlSpliceAdd1,11);
        VideoSpliceBindingImpl.viewsWithIds.put(R.id.ivVideoSwap,12);
        VideoSpliceBindingImpl.viewsWithIds.put(R.id.rlSplice2,13);
        VideoSpliceBindingImpl.viewsWithIds.put(R.id.ivSplice2,14);
        VideoSpliceBindingImpl.viewsWithIds.put(R.id.ivSpliceDelete2,15);
        VideoSpliceBindingImpl.viewsWithIds.put(R.id.rlSpliceAdd2,16);
    }

    public VideoSpliceBindingImpl(DataBindingComponent bindingComponent,View view) {
        // Seventeen slots: the root in slot 0 plus sixteen mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent,view,17,null,viewsWithIds));
    }

    private VideoSpliceBindingImpl(DataBindingComponent bindingComponent,View view,Object[] bindings) {
        // The parent order pairs like views rather than following slot order. The play image comes
        // first, then the two RoundImageViews (slots 9, 14), the two delete images (10, 15), the
        // back image (1) and slot 12. The four StkRelativeLayouts follow (8, 13, 11, 16), then the
        // SeekBar (5), the texts (6, 7, 2) and the VideoView (3). A wrong swap between same-typed
        // arguments still compiles.
        super(bindingComponent, view, 0,
                (ImageView)bindings[4],
                (RoundImageView)bindings[9],
                (RoundImageView)bindings[14],
                (ImageView)bindings[10],
                (ImageView)bindings[15],
                (ImageView)bindings[1],
                (ImageView)bindings[12],
                (StkRelativeLayout)bindings[8],
                (StkRelativeLayout)bindings[13],
                (StkRelativeLayout)bindings[11],
                (StkRelativeLayout)bindings[16],
                (SeekBar)bindings[5],
                (TextView)bindings[6],
                (TextView)bindings[7],
                (TextView)bindings[2],
                (VideoView)bindings[3]);
        ((StkLinearLayout)bindings[0]).setTag(null);
        // The root's plain tag is cleared first, then this binding is attached to the root view.
        setRootTag(view);
        // Sets the flag to 1 and requests a rebind, so the binding starts with work pending.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the flag under the lock without touching any view.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both the initial -1 and the 1 from invalidateAll read as pending.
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
        // Always false: no local field is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId,Object variable) {
        // Returns true for any id but keeps nothing.
        return true;
    }
}
