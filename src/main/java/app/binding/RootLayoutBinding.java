/*
 * Concrete binding for a layout that has no variables and whose only tracked view is its root
 * ConstraintLayout. It keeps the usual dirty-flag cycle: invalidateAll sets bit 1 and requests a
 * rebind, executeBindings only clears the mask, and hasPendingBindings reports whether that clear
 * is still due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RootLayoutBinding extends PlainBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        // Both are null because the layout has no includes and no id-only views, so mapBindings
        // collects just the root into a one-slot array.
        includes = null;
        viewsWithIds = null;
    }

    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1, so hasPendingBindings reports true until the first executeBindings.
     */
    public long longDirtyFlag = -1L;

    public RootLayoutBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, includes, viewsWithIds));
    }

    public RootLayoutBinding(DataBindingComponent component, View view, Object[] objects) {
        // Declares zero observable local fields, matching onFieldChange always returning false.
        super(component, view, 0);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            longDirtyFlag = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (longDirtyFlag != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            longDirtyFlag = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
