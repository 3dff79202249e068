/*
 * Binds the GIF conversion screen layout to GifConvertBindingBase. The static table maps eleven
 * view ids to slots 1 to 11, and mapBindings gathers them into a twelve-element array. The private
 * constructor casts each slot in the base constructor's parameter order. No variables or observed
 * fields exist, so rebinding amounts to a dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings resets it, and hasPendingBindings tests it for non-zero.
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

import com.warkiz.widget.IndicatorSeekBar;

import stark.common.basic.view.container.StkLinearLayout;

public class GifConvertBinding extends GifConvertBindingBase {

    /**
     * Changing a slot here requires the matching index change in the private constructor.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    // Non-zero while a rebind is pending
    public long dirtyFlags = -1L;

    static {
        GifConvertBinding.viewsWithIds.put(R.id.ivGifConvertBack,1);
        GifConvertBinding.viewsWithIds.put(R.id.tvGifConvertDerive,2);
        GifConvertBinding.viewsWithIds.put(R.id.videoView,3);
        GifConvertBinding.viewsWithIds.put(R.id.ivPlayStart,4);
        GifConvertBinding.viewsWithIds.put(R.id.sbVideo,5);
        GifConvertBinding.viewsWithIds.put(R.id.tvPlayLeft,6);
        GifConvertBinding.viewsWithIds.put(R.id.tvPlayRight,7);
        GifConvertBinding.viewsWithIds.put(R.id.tvFps1,8);
        GifConvertBinding.viewsWithIds.put(R.id.tvFps2,9);
        GifConvertBinding.viewsWithIds.put(R.id.tvFps3,10);
        GifConvertBinding.viewsWithIds.put(R.id.sbSpeed,11);
    }

    public GifConvertBinding(DataBindingComponent bindingComponent,View view) {
        // Twelve slots: the root in slot 0 plus eleven mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent,view,12,null,viewsWithIds));
    }

    private GifConvertBinding(DataBindingComponent bindingComponent,View view,Object[] bindings) {
        // The back image (slot 1) comes before the play image (slot 4). The IndicatorSeekBar from
        // slot 11 precedes the SeekBar from slot 5, and the texts from slots 8 to 10, 2, 6 and 7
        // follow before the VideoView from slot 3.
        super(bindingComponent, view, 0,
                (ImageView)bindings[1],
                (ImageView)bindings[4],
                (IndicatorSeekBar)bindings[11],
                (SeekBar)bindings[5],
                (TextView)bindings[8],
                (TextView)bindings[9],
                (TextView)bindings[10],
                (TextView)bindings[2],
                (TextView)bindings[6],
                (TextView)bindings[7],
                (VideoView)bindings[3]);
        ((StkLinearLayout)bindings[0]).setTag(null);
        setRootTag(view);
        // Overwrites the initializer's -1 with 1, so a rebind is pending as soon as the binding
        // exists.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind here: no view property is set.
        synchronized (this) {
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
        // The flag is written under the lock; requestRebind runs after the lock is released.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId,Object object,int fieldId) {
        // Returns false since no observed field is registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId,Object variable) {
        return true;
    }
}
