/*
 * Binds the audio-extract screen layout to AudioExtractBindingBase. Eight view ids are mapped to
 * slots 1 to 8, and mapBindings fills a nine-element array that the private constructor casts slot
 * by slot into the base constructor. No variables or observed fields exist, so the dirty flag only
 * records a requested rebind: invalidateAll sets it, executeBindings clears it, and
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

public class AudioExtractBinding extends AudioExtractBindingBase {

    /**
     * The slot numbers must agree with the indices cast in the private constructor.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    // Non-zero while a rebind is pending
    public long dirtyFlags = -1L;

    static {
        AudioExtractBinding.viewsWithIds.put(R.id.ivAudioExtBack,1);
        AudioExtractBinding.viewsWithIds.put(R.id.tvAudioExtDerive,2);
        AudioExtractBinding.viewsWithIds.put(R.id.videoView,3);
        AudioExtractBinding.viewsWithIds.put(R.id.ivPlayStart,4);
        AudioExtractBinding.viewsWithIds.put(R.id.sbVideo,5);
        AudioExtractBinding.viewsWithIds.put(R.id.tvPlayLeft,6);
        AudioExtractBinding.viewsWithIds.put(R.id.tvPlayRight,7);
        AudioExtractBinding.viewsWithIds.put(R.id.tvAudioExt,8);
    }

    public AudioExtractBinding(DataBindingComponent bindingComponent,View view) {
        // Nine slots: the root in slot 0 plus the eight mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent,view,9,null,viewsWithIds));
    }

    private AudioExtractBinding(DataBindingComponent bindingComponent,View view,Object[] bindings) {
        // The order is the base constructor's: images from slots 1 and 4, the SeekBar from slot 5,
        // the texts from slots 8, 2, 6 and 7, and last the VideoView from slot 3.
        super(bindingComponent, view, 0,
                (ImageView)bindings[1],
                (ImageView)bindings[4],
                (SeekBar)bindings[5],
                (TextView)bindings[8],
                (TextView)bindings[2],
                (TextView)bindings[6],
                (TextView)bindings[7],
                (VideoView)bindings[3]);
        ((StkLinearLayout)bindings[0]).setTag(null);
        // The root's plain tag is cleared first, then setRootTag attaches this binding to the root
        // view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Only resets the flag under the lock; no view is updated because nothing is bound from
        // expressions.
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
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId,Object object,int fieldId) {
        // Always false: with localFieldCount 0 there is no observed field to report a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId,Object variable) {
        return true;
    }
}
