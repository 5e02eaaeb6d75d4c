/*
 * Concrete refresh list binding whose only job is to configure the included navigation bar. It
 * gives the bar a constant empty title on full rebinds and passes the handler as the back handler.
 * The bar sits at slot 1, and the id-mapped refresh layout and list sit at slots 2 and 3.
 * setListItem sets 0x2 and invalidateAll sets 0x4, and executeBindings forwards what those bits
 * select before running the bar's bindings.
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

import teacher.pickuprecord.PickUpRecordFragment;

public class RefreshListBindingImpl extends RefreshListBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"navigation_bar"}, new int[]{1}, new int[]{R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public RefreshListBindingImpl(DataBindingComponent bindingComponent,
                                  @NonNull View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 4, sIncludes, sViewsWithIds));
    }

    public RefreshListBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] views) {
        // Passed in the parent's order: bar from slot 1, list from slot 3 and refresh layout from
        // slot 2.
        super(bindingComponent, rootView, 1
                , (NavigationBarBinding) views[1]
                , (RecyclerView) views[3]
                , (SmartRefreshLayout) views[2]
        );

        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);

        // Registers this binding as the bar's container.
        setContainedBinding(navigationBar);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }

        // Invalidates the nested bar as well, so its views are rewritten on the next pass.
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

        // Pending bindings in the bar make this binding report pending too.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setListItem(@Nullable PickUpRecordFragment.ReLoginHandler listItem) {
        this.mListItem = listItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PickUpRecordFragment.ReLoginHandler listItem = this.mListItem;

        // The title is written only on a full rebind, since no variable feeds it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.navigationBar.setTitle("");
        }
        // 0x6 is handler (0x2) or full rebind (0x4), so after setListItem alone only the back
        // handler is reset.
        if ((dirtyFlags & 0x6L) != 0) {
            this.navigationBar.setBackHandler(listItem);
        }
        // Runs the bar's bindings after it has been given the new values.
        executeBindingsOn(navigationBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 is the id that setListItem announces.
        if (1 == variableId) {
            setListItem((PickUpRecordFragment.ReLoginHandler) variable);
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
// flag mapping
//   flag 1 (0x2L): listItem
//   flag 2 (0x4L): null
// flag mapping end
