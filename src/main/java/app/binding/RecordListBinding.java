/*
 * Binds the record list screen, whose root is a StkNestedScrollView, to RecordListBindingBase.
 * Five view ids are mapped to slots 1 to 5, and mapBindings fills a six-element array that the
 * private constructor casts into the base constructor. A rebind only toggles the dirty flag:
 * invalidateAll sets it and schedules one, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import bocd.vgf.hfds.R;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;

public class RecordListBinding extends RecordListBindingBase {

    /**
     * Each slot must match the index cast below; event5Container is slot 5 even though it is the
     * first argument.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    // Non-zero while a rebind is pending
    public long dirtyFlags = -1L;

    static {
        RecordListBinding.viewsWithIds.put(R.id.ivEditRecordBack,1);
        RecordListBinding.viewsWithIds.put(R.id.tvEditRecordClear,2);
        RecordListBinding.viewsWithIds.put(R.id.rvRecordList,3);
        RecordListBinding.viewsWithIds.put(R.id.tvSelVideoNoData,4);
        RecordListBinding.viewsWithIds.put(R.id.event5Container,5);
    }

    public RecordListBinding(DataBindingComponent bindingComponent,View view) {
        // Six slots: the root in slot 0 plus five ids.
        this(bindingComponent, view, mapBindings(bindingComponent,view,6,null,viewsWithIds));
    }

    private RecordListBinding(DataBindingComponent bindingComponent,View view,Object[] bindings) {
        // Slot 2 becomes clearButton and slot 4 becomes noDataText, following the base parameter
        // order.
        super(bindingComponent, view, 0,
                (StkEvent5Container)bindings[5],
                (ImageView)bindings[1],
                (StkRecycleView)bindings[3],
                (TextView)bindings[2],
                (TextView)bindings[4]);
        ((StkNestedScrollView)bindings[0]).setTag(null);
        // Runs after the root's plain tag is cleared, so the root view then carries this binding.
        setRootTag(view);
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
        // Checks the flag under the same lock that invalidateAll and executeBindings use.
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
        // Returns true for every id while storing nothing.
        return true;
    }
}
