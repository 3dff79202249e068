/*
 * Connects the album screen's inflated views to the typed fields of AlbumBindingBase. The static
 * table maps six view ids to slots 1 to 6, and mapBindings walks the view tree into a
 * seven-element array. The private constructor then casts each slot and passes it to the base
 * constructor. With no variables or observable fields, rebinding is only a flag: invalidateAll
 * sets it and schedules a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import bocd.vgf.hfds.R;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class AlbumBinding extends AlbumBindingBase {

    /**
     * Each slot number here must equal the index cast in the private constructor, or a view lands
     * in the wrong field or fails its cast.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    // Non-zero while a rebind is pending
    public long dirtyFlags = -1L;

    static {
        AlbumBinding.viewsWithIds.put(R.id.ivAlbumBack,1);
        AlbumBinding.viewsWithIds.put(R.id.tvAlumName,2);
        AlbumBinding.viewsWithIds.put(R.id.event5Container,3);
        AlbumBinding.viewsWithIds.put(R.id.rvVideoList,4);
        AlbumBinding.viewsWithIds.put(R.id.tvAlbumNoData,5);
        AlbumBinding.viewsWithIds.put(R.id.tvImportVideo,6);
    }

    public AlbumBinding(DataBindingComponent bindingComponent,View view) {
        // Seven slots: slot 0 holds the root and slots 1 to 6 hold the mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent,view,7,null,viewsWithIds));
    }

    private AlbumBinding(DataBindingComponent bindingComponent,View view,Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 3 goes
        // first as event5Container, and slot 2 becomes titleText.
        super(bindingComponent, view, 0,
                (StkEvent5Container)bindings[3],
                (ImageView)bindings[1],
                (StkRecycleView)bindings[4],
                (TextView)bindings[5],
                (TextView)bindings[2],
                (TextView)bindings[6]);
        ((StkRelativeLayout)bindings[0]).setTag(null);
        setRootTag(view);
        // Sets the dirty flag to 1, replacing the -1 from the field initializer, and requests a
        // rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs, since both -1 and 1 count as
        // non-zero.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId,Object variable) {
        return true;
    }
}
