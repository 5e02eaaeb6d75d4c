/*
 * Concrete binding for a refreshable list page: a root ConstraintLayout, an included navigation
 * bar, a SmartRefreshLayout and a RecyclerView. The constructor maps the inflated view tree into
 * an array, passes the pieces to RefreshListBinding8, and then calls invalidateAll to mark a full
 * rebind. The presenter and title setters record dirty bits under the instance lock.
 * executeBindings copies and clears those bits, pushes only the changed values into the navigation
 * bar binding, and then runs that nested binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixbetor.ixbetor.R;

import user.message.list.UserMessageListFragment;

public class ListPageBinding3 extends RefreshListBinding8 {

    /**
     * includes declares one included layout, navigation_bar, at array slot 1. viewsWithIds puts
     * refresh_layout at slot 2 and recyclerView at slot 3, and the root takes slot 0, which gives
     * the array size of 4 passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;
    /**
     * Pending-change mask, starting with all bits set. invalidateAll replaces it with 8, and each
     * setter ORs in its own bit.
     */
    public long longDirtyFlag = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"navigation_bar"}, new int[]{1}, new int[]{R.layout.navigation_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.refresh_layout, 2);
        viewsWithIds.put(R.id.recyclerView, 3);
    }

    public ListPageBinding3(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includes, viewsWithIds));
    }

    public ListPageBinding3(DataBindingComponent component, View view, Object[] objects) {
        // The casts rely on the slot numbers fixed in the static block. The 1 passed up is the
        // count of observable local fields handed to ViewDataBinding.
        super(component, view, 1, (NavigationBarBinding) objects[1], (RecyclerView) objects[3], (SmartRefreshLayout) objects[2]);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        // Attaches the navigation bar binding as a child of this binding.
        setContainedBinding(navigationBar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the lifecycle owner so the nested navigation bar binding observes the same
        // owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlag = 0L;
        // Copying and then zeroing the mask under the lock means a setter that runs during the
        // rest of this method sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlag = longDirtyFlag;
            longDirtyFlag = 0L;
        }
        UserMessageListFragment.RetryListener retryListener = mPresenter;
        String title = mTitle;
        // Bit 2: presenter changed, bit 4: title changed, bit 8: full rebind
        long dirtyFlag10 = dirtyFlag & 10L;
        long dirtyFlag12 = dirtyFlag & 12L;
        // Each mask joins a variable's bit with the full-rebind bit 8: 10 = 2|8 for the presenter
        // and 12 = 4|8 for the title. After only setTitle the mask is 4, so 4&12 is nonzero and
        // the title is pushed, while 4&10 is zero and the back handler is left unchanged.
        if (dirtyFlag12 != 0) {
            navigationBar.setTitle(title);
        }
        if (dirtyFlag10 != 0) {
            navigationBar.setBackHandler(retryListener);
        }
        // Runs whatever the dirty bits are, so the navigation bar's own pending changes are
        // applied.
        ViewDataBinding.executeBindingsOn(navigationBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (longDirtyFlag != 0L) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, even when this binding's mask is clear.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask instead of ORing into it: bit 8 alone satisfies both masks in
            // executeBindings.
            longDirtyFlag = 8L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setPresenter(UserMessageListFragment.RetryListener listener) {
        this.mPresenter = listener;
        synchronized (this) {
            longDirtyFlag |= 0x2L;
        }
        // Notifies listeners with property id 1, the same id setVariable maps to the presenter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            longDirtyFlag |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((UserMessageListFragment.RetryListener) variable);
        }
        else if (25 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }
}
