/*
 * Locates the ten views of the compress layout under its StkLinearLayout root and hands them to
 * VideoCompressBinding. The public constructor runs mapBindings with the viewsWithIds table to
 * fill an array indexed by slot. The private constructor casts each slot in the superclass's
 * parameter order, clears the root's tag, registers the binding and calls invalidateAll.
 * dirtyFlags is the only mutable state; executeBindings, hasPendingBindings and invalidateAll read
 * and write it under the object's lock.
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

/**
 * Binding that maps ten views to slots 1 to 10 under a StkLinearLayout root.
 */
public class VideoCompressBindingImpl extends VideoCompressBinding {

    /**
     * Keyed by view id with the slot as the value; each slot is used once and must stay below the
     * array size passed to mapBindings.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    // Non-zero while a rebind is pending
    public long dirtyFlags = -1L;

    static {
        // These slot numbers are what the private constructor reads; for example, R.id.sbBitrate
        // goes to slot 9, which becomes the sbBitrate field.
        VideoCompressBindingImpl.viewsWithIds.put(R.id.ivVideoCompressBack,1);
        VideoCompressBindingImpl.viewsWithIds.put(R.id.tvCompressVideoDerive,2);
        VideoCompressBindingImpl.viewsWithIds.put(R.id.videoView,3);
        VideoCompressBindingImpl.viewsWithIds.put(R.id.ivPlayStart,4);
        VideoCompressBindingImpl.viewsWithIds.put(R.id.sbVideo,5);
        VideoCompressBindingImpl.viewsWithIds.put(R.id.tvPlayLeft,6);
        VideoCompressBindingImpl.viewsWithIds.put(R.id.tvPlayRight,7);
        VideoCompressBindingImpl.viewsWithIds.put(R.id.sbResolution,8);
        VideoCompressBindingImpl.viewsWithIds.put(R.id.sbBitrate,9);
        VideoCompressBindingImpl.viewsWithIds.put(R.id.tvCompressVideo,10);
    }

    public VideoCompressBindingImpl(DataBindingComponent bindingComponent,View view) {
        // 10 slots plus the root give 11.
        this(bindingComponent, view, mapBindings(bindingComponent,view,11,null,viewsWithIds));
    }

    private VideoCompressBindingImpl(DataBindingComponent bindingComponent,View view,Object[] bindings) {
        // Slots 9, 5 and 8 are all SeekBar; their order here alone decides bitrate, play and
        // resolution, and a swap would not fail a cast.
        super(bindingComponent, view, 0,
                (ImageView)bindings[1],
                (ImageView)bindings[4],
                (SeekBar)bindings[9],
                (SeekBar)bindings[5],
                (SeekBar)bindings[8],
                (TextView)bindings[10],
                (TextView)bindings[2],
                (TextView)bindings[6],
                (TextView)bindings[7],
                (VideoView)bindings[3]);
        ((StkLinearLayout)bindings[0]).setTag(null);
        setRootTag(view);
        // Sets dirtyFlags to 1 and requests a rebind.
        invalidateAll();
    }

    /**
     * Clears dirtyFlags and binds nothing, since no variables are held.
     */
    @Override
    public void executeBindings() {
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

    /**
     * The flag write is locked, but requestRebind runs after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId,Object object,int fieldId) {
        return false;
    }

    /**
     * Returns true for any id and keeps no value.
     */
    @Override
    public boolean setVariable(int variableId,Object variable) {
        return true;
    }
}
