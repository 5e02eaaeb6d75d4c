/*
 * Binds a screen that holds a refresh layout, a list and an included navigation bar, with a
 * handler as its only variable. setHandler sets bit 0x2 in mDirtyFlags, and invalidateAll sets bit
 * 0x4 and also invalidates the navigation bar. executeBindings clears the navigation bar's title
 * on a full refresh, passes the handler to it as back handler when either bit is set, and then
 * runs the navigation bar's own bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.R;

public class RefreshListBinding extends FragmentApplyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes navigation_bar at index 1; refresh_layout and recyclerView are found by
        // id at indices 2 and 3 of the four-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"navigation_bar"},
            new int[] {1},
            new int[] {R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public RefreshListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (NavigationBarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the navigation bar as a child binding of this one.
        setContainedBinding(this.navigationBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A full refresh replaces pending bits with 0x4; the navigation bar is invalidated
                // too, so its views are redone in the same pass.
                mDirtyFlags = 0x4L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the navigation bar also counts as pending here.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.navigationBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setHandler(@Nullable app.apply.ApplyFragment.RetryAction Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a setHandler running during the pass
            // marks a new rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.apply.ApplyFragment.RetryAction Handler = mHandler;
        if ((dirtyFlags & 0x4L) != 0) {

                this.navigationBar.setTitle("");
        }
        // Mask 0x6 is 0x2 (handler) or 0x4 (full refresh); a null handler is passed on as null.
        if ((dirtyFlags & 0x6L) != 0) {

                this.navigationBar.setBackHandler(Handler);
        }
        // Runs after the title and back handler are set, so the navigation bar applies them in
        // this pass.
        executeBindingsOn(navigationBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setHandler((app.apply.ApplyFragment.RetryAction) variable);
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
