/*
 * Binds a layout of two views, a root ConstraintLayout and a statusBarView, with no variables. Its
 * only work is to call ViewHeightUtils.applyStatusBarHeight on the status bar view during a full
 * redraw. invalidateAll sets bit 0x2, and executeBindings takes and clears the flags under the
 * lock and acts only when that bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.helpers.ViewHeightUtils;

public class SwitchItemBinding extends SwitchItemBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public SwitchItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, the root at 0 and the status bar view at 1; with no includes and no id-only
        // views, both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.statusBarView.setTag(null);
        setRootTag(root);
        // The first bind applies the status bar height; later passes do nothing unless
        // invalidateAll runs again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is refused, since this binding holds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            ViewHeightUtils.applyStatusBarHeight(this.statusBarView, true);
        }
    }
}
