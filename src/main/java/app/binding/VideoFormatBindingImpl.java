/*
 * Binds the video format screen layout to VideoFormatBinding. Twelve view ids are mapped to slots
 * 1 to 12; mapBindings collects them into a thirteen-element array, and the private constructor
 * casts each slot into the parent constructor. The binding has no variables or observed fields, so
 * its only state is the dirty flag: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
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

public class VideoFormatBindingImpl extends VideoFormatBinding {

    /**
     * The slots must stay in step with the indices cast in the private constructor.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    // Non-zero while a rebind is pending
    public long dirtyFlags = -1L;

    static {
        VideoFormatBindingImpl.viewsWithIds.put(R.id.ivVideoFormatBack,1);
        VideoFormatBindingImpl.viewsWithIds.put(R.id.tvVideoFormatDerive,2);
        VideoFormatBindingImpl.viewsWithIds.put(R.id.videoView,3);
        VideoFormatBindingImpl.viewsWithIds.put(R.id.ivPlayStart,4);
        VideoFormatBindingImpl.viewsWithIds.put(R.id.sbVideo,5);
        VideoFormatBindingImpl.viewsWithIds.put(R.id.tvPlayLeft,6);
        VideoFormatBindingImpl.viewsWithIds.put(R.id.tvPlayRight,7);
        VideoFormatBindingImpl.viewsWithIds.put(R.id.tvFormatMp4,8);
        VideoFormatBindingImpl.viewsWithIds.put(R.id.tvFormatMkv,9);
        VideoFormatBindingImpl.viewsWithIds.put(R.id.tvFormatAvi,10);
        VideoFormatBindingImpl.viewsWithIds.put(R.id.tvFormat3gp,11);
        VideoFormatBindingImpl.viewsWithIds.put(R.id.tvFormatMov,12);
    }

    public VideoFormatBindingImpl(DataBindingComponent bindingComponent,View view) {
        // Thirteen slots: the root in slot 0 plus twelve mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent,view,13,null,viewsWithIds));
    }

    private VideoFormatBindingImpl(DataBindingComponent bindingComponent,View view,Object[] bindings) {
        // Arguments go in the parent constructor's order. The play image (slot 4) precedes the
        // back image (slot 1), and the five format texts are passed as slots 11, 10, 9, 12 and 8,
        // not in slot order. Swapping two TextView arguments still compiles but wires the wrong
        // views.
        super(bindingComponent, view, 0,
                (ImageView)bindings[4],
                (ImageView)bindings[1],
                (SeekBar)bindings[5],
                (TextView)bindings[11],
                (TextView)bindings[10],
                (TextView)bindings[9],
                (TextView)bindings[12],
                (TextView)bindings[8],
                (TextView)bindings[6],
                (TextView)bindings[7],
                (TextView)bindings[2],
                (VideoView)bindings[3]);
        ((StkLinearLayout)bindings[0]).setTag(null);
        // The root's plain tag is cleared first; setRootTag then attaches this binding to it.
        setRootTag(view);
        // Leaves a rebind pending from construction on.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is computed or applied; the reset alone ends the pending state.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock; requestRebind follows outside it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId,Object object,int fieldId) {
        // False for any field id, as there are zero local fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId,Object variable) {
        return true;
    }
}
