/*
 * Binds a screen made of an included navigation bar above a content container and a RecyclerView.
 * The static tables tell mapBindings to put the included navigation_bar binding in slot 1 and the
 * content and recyclerView views in slots 2 and 3, which the constructor hands to the superclass.
 * The only variable, a PickUpCallback handler, is forwarded to the bar as its back handler.
 * Invalidation, pending checks, the lifecycle owner and each binding pass are also passed on to
 * the included bar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixbetor.ixbetor.R;
import ui.teacher.pickup.TorlaBexResultFragment.PickUpCallback;

public class NavListBinding extends ListWithNavBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include is attached to the root view (index 0), and its binding is stored at index 1
        // of the array.
        sIncludes.setIncludes(0, new String[]{"navigation_bar"}, new int[]{1}, new int[]{R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.just.agentweb.R.id.content, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public NavListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public NavListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (androidx.appcompat.widget.LinearLayoutCompat) bindings[2], (NavigationBarBinding) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[3]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the included binding makes the data binding framework treat the navigation
        // bar as a child of this binding.
        setContainedBinding(navigationBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the navigation bar counts as pending here, because the bar's bindings
        // run inside this binding's executeBindings.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full refresh, and bit 2 marks a handler change. The bar is invalidated
            // as well, so both bindings refresh on the next pass.
            dirtyFlags = 4L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setHandler(PickUpCallback handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PickUpCallback handler = this.handler;
        // The bar's title is reset to an empty string only on a full refresh.
        if ((dirtyFlags & 4L) != 0) {
            navigationBar.setTitle("");
        }
        // Mask 6 re-sends the handler on a handler change or a full refresh. A null handler is
        // passed through unchanged.
        if ((dirtyFlags & 6L) != 0) {
            navigationBar.setBackHandler(handler);
        }
        // Runs the bar's own pending bindings on every pass, after its title and back handler have
        // been set above.
        ViewDataBinding.executeBindingsOn(navigationBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setHandler((PickUpCallback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
