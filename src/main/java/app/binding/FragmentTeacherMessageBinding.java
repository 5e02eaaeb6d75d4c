/*
 * Binds a paged list screen with an included navigation bar. The content layout and list go to the
 * superclass, and the only binding work is setting the bar's title on a full refresh and flushing
 * the bar's own bindings. No variables are accepted.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbetor.ixbetor.R;

public class FragmentTeacherMessageBinding extends PagerListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the navigation bar include, and 2 and 3 the content view
        // and recyclerView found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"navigation_bar"}, new int[]{1}, new int[]{R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    public final ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentTeacherMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentTeacherMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on the slot numbers set up in the static block: content in 2, the bar in
        // 1 and the list in 3.
        super(bindingComponent, root, 1
                , (LinearLayoutCompat) bindings[2]
                , (NavigationBarBinding) bindings[1]
                , (RecyclerView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(navigationBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty navigation bar keeps this binding pending even after its own flags are cleared.
        return navigationBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single full-rebind bit; nothing else sets flags in this class.
            mDirtyFlags = 0x1L;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so an invalidateAll during the pass is
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            navigationBar.setTitle("");
        }
        // The include is flushed on every pass, whether or not this binding's own bit was set.
        ViewDataBinding.executeBindingsOn(navigationBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
