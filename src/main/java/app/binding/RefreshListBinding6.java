/*
 * Binds a refreshable list layout whose only variable is a ReloadListener, used as the back
 * handler of an included navigation bar. setListener sets bit 0x2 and requests a rebind.
 * invalidateAll sets 0x4, which also causes the bar's title to be set. executeBindings updates the
 * bar and then runs its pending bindings. Pending checks, invalidation and the lifecycle owner are
 * all passed on to the bar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixbetor.ixbetor.R;
import ui.pickuprecord.PickUpRecordFragment.ReloadListener;

public class RefreshListBinding6 extends RefreshListBinding5 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root at 0, the navigation_bar include at 1, refresh_layout at 2 and
        // recyclerView at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"navigation_bar"}, new int[]{1}, new int[]{R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * Bit 0x2 marks a new listener and 0x4 a full invalidation. invalidateAll in the constructor
     * replaces this starting all-ones value.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public RefreshListBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public RefreshListBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (NavigationBarBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Registers the included bar as a child of this binding.
        setContainedBinding(this.navigationBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the bar tied to the same lifecycle owner.
        this.navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setListener(@Nullable ReloadListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 1 is the one setVariable accepts for the listener.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot-and-clear under the lock, so a setter racing with this pass schedules
            // another one.
            mDirtyFlags = 0;
        }
        ReloadListener listener = this.listener;
        // Example: setListener alone gives 0x2, and 0x2 & 0x4 is zero, so the title is skipped,
        // while 0x2 & 0x6 updates the back handler. invalidateAll gives 0x4 and both run, possibly
        // with a null listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.navigationBar.setTitle("");
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.navigationBar.setBackHandler(listener);
        }
        // Comes after the title and handler are set, so the bar's pass sees them.
        executeBindingsOn(navigationBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The bar's own pending work also counts as pending here.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the bar as well, so both bindings are fully rebound on the next pass.
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setListener((ReloadListener) variable);
        }
        else {
            // Any other id returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
