/*
 * Binds the video speed screen layout to VideoSpeedBindingBase. The static table maps twelve view
 * ids to slots 1 to 12, mapBindings collects them into a thirteen-element array, and the private
 * constructor casts each slot into the base constructor. No observed fields are tracked, so the
 * dirty flag is the only state: invalidateAll sets it and requests a rebind, executeBindings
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

public class VideoSpeedBinding extends VideoSpeedBindingBase {

    /**
     * The slot numbers must agree with the indices used in the private constructor.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    // Non-zero while a rebind is pending
    public long dirtyFlags = -1L;

    static {
        VideoSpeedBinding.viewsWithIds.put(R.id.ivVideoSpeedBack,1);
        VideoSpeedBinding.viewsWithIds.put(R.id.tvVideoSpeedDerive,2);
        VideoSpeedBinding.viewsWithIds.put(R.id.videoView,3);
        VideoSpeedBinding.viewsWithIds.put(R.id.ivPlayStart,4);
        VideoSpeedBinding.viewsWithIds.put(R.id.sbVideo,5);
        VideoSpeedBinding.viewsWithIds.put(R.id.tvPlayLeft,6);
        VideoSpeedBinding.viewsWithIds.put(R.id.tvPlayRight,7);
        VideoSpeedBinding.viewsWithIds.put(R.id.tvSpeed1,8);
        VideoSpeedBinding.viewsWithIds.put(R.id.tvSpeed2,9);
        VideoSpeedBinding.viewsWithIds.put(R.id.tvSpeed3,10);
        VideoSpeedBinding.viewsWithIds.put(R.id.tvSpeed4,11);
        VideoSpeedBinding.viewsWithIds.put(R.id.tvSpeed5,12);
    }

    public VideoSpeedBinding(DataBindingComponent bindingComponent,View view) {
        // Thirteen slots: the root in slot 0 plus twelve mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent,view,13,null,viewsWithIds));
    }

    private VideoSpeedBinding(DataBindingComponent bindingComponent,View view,Object[] bindings) {
        // The play image (slot 4) comes before the back image (slot 1). The five speed texts
        // follow in slot order 8 to 12 after the time texts from slots 6 and 7, then slot 2 and
        // the VideoView from slot 3.
        super(bindingComponent, view, 0,
                (ImageView)bindings[4],
                (ImageView)bindings[1],
                (SeekBar)bindings[5],
                (TextView)bindings[6],
                (TextView)bindings[7],
                (TextView)bindings[8],
                (TextView)bindings[9],
                (TextView)bindings[10],
                (TextView)bindings[11],
                (TextView)bindings[12],
                (TextView)bindings[2],
                (VideoView)bindings[3]);
        ((StkLinearLayout)bindings[0]).setTag(null);
        // Called after the root's plain tag is cleared, attaching this binding to the root view.
        setRootTag(view);
        // Makes a rebind pending from construction onward.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all this does; no views are updated.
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
            // Written under the lock; requestRebind runs once the lock is released.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId,Object object,int fieldId) {
        // Returns false because zero local fields are observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId,Object variable) {
        // Returns true for any id and ignores variable; nothing is stored.
        return true;
    }
}
