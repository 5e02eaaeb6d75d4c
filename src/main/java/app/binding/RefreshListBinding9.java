/*
 * Binds a screen made of an included navigation bar above a refresh layout that holds a
 * RecyclerView, and binds values only to the bar. setPresenter (bit 0x2) and setKeyword (bit 0x4)
 * store their values and request a rebind, and invalidateAll sets bit 0x8. executeBindings uses
 * the keyword as the bar title and the presenter as its back handler, each gated on its own bit or
 * the full-rebind bit, then flushes the bar's bindings. The refresh layout and the list are handed
 * to the superclass and nothing is bound to them here.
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

import teacher.message.list.TeacherMessageListFragment.RetryHandler;

public class RefreshListBinding9 extends RefreshRecyclerBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root at 0, the included bar's binding at 1, the refresh layout at 2 and
        // the list at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"navigation_bar"}, new int[] {1}, new int[] {R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public RefreshListBinding9(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public RefreshListBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (NavigationBarBinding) bindings[1] /* navBar */
                , (RecyclerView) bindings[3] /* recyclerView */
                , (SmartRefreshLayout) bindings[2] /* refreshLayout */
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setContainedBinding(navBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPresenter(RetryHandler presenter) {

        // Stored in mPresenter; bit 0x2 marks only the back handler for update.
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setKeyword(String keyword) {

        this.mKeyword = keyword;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RetryHandler presenter = this.mPresenter;
        String keyword = this.mKeyword;

        // Mask 0xc means the keyword changed or a full rebind is due. Example: after only
        // setKeyword the flags are 0x4, so 0x4 & 0xc is nonzero and the title updates. But 0x4 &
        // 0xa is zero, so the back handler is left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            this.navBar.setTitle(keyword);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.navBar.setBackHandler(presenter);
        }
        // Always run, so the title and handler just set on the bar take effect in this same pass.
        ViewDataBinding.executeBindingsOn(this.navBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x8, which both masks above include, so the title and the
            // back handler are both rewritten.
            mDirtyFlags = 0x8L;
        }
        navBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 1 and 25 are the only accepted variables, the same ids the two setters pass to
        // notifyPropertyChanged. Any other id returns false.
        if (1 == variableId) {
            setPresenter((RetryHandler) variable);
        }
        else if (25 == variableId) {
            setKeyword((String) variable);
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
