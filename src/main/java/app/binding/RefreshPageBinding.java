/*
 * Binds a page made of a navigation bar, a refresh layout and a RecyclerView, with no variables of
 * its own. Its only dirty bit, 0x2, comes from invalidateAll. On that pass executeBindings clears
 * the navigation bar title, and every pass also runs the navigation bar's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.R;

public class RefreshPageBinding extends RecyclerRefreshBinding {

    public static final IncludedLayouts sIncludes;
    static {
        // navigation_bar is included under the root and bound in slot 1 of 4.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"navigation_bar"}, new int[] {1}, new int[] {R.layout.navigation_bar});
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        // refresh_layout goes to slot 2 and recyclerView to slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    public final ConstraintLayout root;

    public RefreshPageBinding(DataBindingComponent l, View root) {
        this(l, root, ViewDataBinding.mapBindings(l, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the included binding follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.navigationBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title reset happens only after invalidateAll, which the constructor calls.
        if ((dirtyFlags & 0x2L) != 0) {
            this.navigationBar.setTitle("");
        }
        ViewDataBinding.executeBindingsOn(navigationBar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The page also counts as pending while the navigation bar has changes not yet executed.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }
    public RefreshPageBinding(DataBindingComponent l, View root, Object[] view) {
        // Slots 1, 3 and 2 go to the superclass. setContainedBinding makes the navigation bar a
        // child of this binding.
        super(l, root, 1
            , (NavigationBarBinding) view[1]
            , (androidx.recyclerview.widget.RecyclerView) view[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) view[2]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) view[0];
    this.root.setTag(null);
        setContainedBinding(this.navigationBar);
        setRootTag(root);
        invalidateAll();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
