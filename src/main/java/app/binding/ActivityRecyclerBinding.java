/*
 * Binds a layout made of an included navigation bar, a SmartRefreshLayout and a RecyclerView to a
 * reload presenter. Only the navigation bar consumes data. A full refresh (0x4) sets the bar's
 * title, and the presenter bit (0x2) hands the presenter to the bar as its back handler. The
 * lifecycle owner, invalidation and pending checks are all forwarded to the included bar.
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

import syderia.SydeRiaFragment;

public class ActivityRecyclerBinding extends RefreshRecyclerBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: root 0, the navigation bar include 1, the refresh layout 2 and the
        // RecyclerView 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"navigation_bar"}, new int[]{1}, new int[]{R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; 0x2 marks a presenter change and 0x4 a full refresh.
     */
    public long mDirtyFlags = -1L;

    public ActivityRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot numbers, not superclass parameter order: bar 1, list 3, refresh
        // layout 2.
        super(bindingComponent, root, 1
                , (NavigationBarBinding) bindings[1]
                , (RecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the include a child binding so it is rebound with this one.
        setContainedBinding(navigationBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x4, which also falls inside mask 0x6, so a full refresh
            // resets both the title and the back handler.
            mDirtyFlags = 0x4L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setPresenter(@Nullable SydeRiaFragment.ReloadCallback presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared atomically with respect to the setters.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SydeRiaFragment.ReloadCallback presenter = this.presenter;

        if ((dirtyFlags & 0x4L) != 0) {
            this.navigationBar.setTitle("");
        }
        // Example: setPresenter alone leaves 0x2, and 0x2 & 0x6 = 2, so the handler is updated
        // while the title check (0x4) fails and the title is not rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            this.navigationBar.setBackHandler(presenter);
        }
        // Flushes the bar's own bindings after its variables are set.
        ViewDataBinding.executeBindingsOn(navigationBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is declared here; any other id returns false.
        if (1 == variableId) {
            setPresenter((SydeRiaFragment.ReloadCallback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }
}
