/*
 * Binds the video capture screen layout to CameraBindingBase. Five view ids, with the CameraView
 * first, are mapped to slots 1 to 5, and mapBindings fills a six-element array whose slots the
 * private constructor casts into the base constructor. No variables or observed fields exist, so
 * the dirty flag alone records a requested rebind: invalidateAll sets it, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import bocd.vgf.hfds.R;

import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.container.StkRelativeLayout;

public class VideoTakeBinding extends CameraBindingBase {

    /**
     * Each slot must match the index cast in the private constructor.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    // Non-zero while a rebind is pending
    public long dirtyFlags = -1L;

    static {
        VideoTakeBinding.viewsWithIds.put(R.id.cameraView,1);
        VideoTakeBinding.viewsWithIds.put(R.id.ivVideoTakeBack,2);
        VideoTakeBinding.viewsWithIds.put(R.id.tvVideoTakeTime,3);
        VideoTakeBinding.viewsWithIds.put(R.id.ivVideoTakeReversal,4);
        VideoTakeBinding.viewsWithIds.put(R.id.ivVideoTakeStart,5);
    }

    public VideoTakeBinding(DataBindingComponent bindingComponent,View view) {
        // Six slots: the root in slot 0 plus five ids.
        this(bindingComponent, view, mapBindings(bindingComponent,view,6,null,viewsWithIds));
    }

    private VideoTakeBinding(DataBindingComponent bindingComponent,View view,Object[] bindings) {
        // Traced through the base order: slot 1 becomes cameraView, slot 2 backButton, slot 4
        // reversalButton, slot 5 startButton and slot 3 timeText.
        super(bindingComponent, view, 0,
                (CameraView)bindings[1],
                (ImageView)bindings[2],
                (ImageView)bindings[4],
                (ImageView)bindings[5],
                (TextView)bindings[3]);
        ((StkRelativeLayout)bindings[0]).setTag(null);
        setRootTag(view);
        // Leaves the flag at 1 with a rebind requested.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; the camera and other views are not touched.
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
        // False for every field id since none is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId,Object variable) {
        return true;
    }
}
