/*
 * Concrete binding that forwards its two variables to an included navigation bar binding. The
 * static tables put the included bar at slot 1 and the id-mapped content layout at slot 2. Setters
 * set bit 0x2 for the callback or 0x4 for the title, and invalidateAll sets 0x8. executeBindings
 * forwards only what those bits select, then runs the bar's own bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixbetor.ixbetor.R;

import app.newsweb.NewsWebFragment;

public class NavContentBindingImpl extends NavContentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits in the root at slot 0, and its binding is created for slot 1 from the
        // navigation_bar layout.
        sIncludes.setIncludes(0, new String[]{"navigation_bar"}, new int[]{1}, new int[]{R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.just.agentweb.R.id.content, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public NavContentBindingImpl(DataBindingComponent bindingComponent,
                                 @NonNull View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 3, sIncludes, sViewsWithIds));
    }

    public NavContentBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] views) {
        // Content layout from slot 2 and bar binding from slot 1, in the order the parent
        // constructor takes them.
        super(bindingComponent, rootView, 1
                , (LinearLayoutCompat) views[2]
                , (NavigationBarBinding) views[1]
        );

        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);

        // Registers this binding as the bar's container, so the nested binding is handled together
        // with this one.
        setContainedBinding(navigationBar);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }

        // The nested bar is invalidated too, so a full rebind also rewrites the bar's own views.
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

        // Pending work in the nested bar counts as pending here, so anything waiting on this
        // binding also waits for the bar.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // Passed on so the nested binding observes the same lifecycle owner.
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setTeacher(@Nullable NewsWebFragment.RetryCallback teacher) {
        this.mTeacher = teacher;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsWebFragment.RetryCallback teacher = mTeacher;
        String title = mTitle;

        // 0xc is title (0x4) or full rebind (0x8). For example, calling only setTeacher gives 0x2,
        // which skips this step and updates only the back handler.
        if ((dirtyFlags & 0xcL) != 0) {
            this.navigationBar.setTitle(title);
        }
        // 0xa is teacher (0x2) or full rebind (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            this.navigationBar.setBackHandler(teacher);
        }
        // Runs after the forwarding, so the bar binds the values it was just given.
        executeBindingsOn(navigationBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 1 and 25 match the ids the two setters pass to notifyPropertyChanged.
        if (1 == variableId) {
            setTeacher((NewsWebFragment.RetryCallback) variable);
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
        return false;
    }
}
// flag mapping
//   flag 1 (0x2L): teacher
//   flag 2 (0x4L): title
//   flag 3 (0x8L): null
// flag mapping end
