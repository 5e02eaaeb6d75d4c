/*
 * Binds a teacher's week plan screen: root layout, content container, a back row, the week plan
 * container and an included navigation bar. setConfig stores a reload callback under bit 0x2, and
 * executeBindings hands it to the bar as its back handler. On full invalidation (bit 0x4) it also
 * resets the bar title to empty. The nested bar is kept in step for pending checks, invalidation,
 * lifecycle owner and execution.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixbetor.ixbetor.R;

import weekplan.TeacherWeekPlanFragment;

public class WeekPlanBinding extends NavigationBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The bar's binding sits in slot 2, and ids give the content container slot 3 and the week
        // plan slot 4. Slots 0 and 1 are the root and the back row, five slots in total.
        sIncludes.setIncludes(0, new String[]{"navigation_bar"}, new int[]{2}, new int[]{R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.just.agentweb.R.id.content, 3);
        sViewsWithIds.put(R.id.week_plan, 4);
    }
    // views
    public final ConstraintLayout rootLayout;
    // variables
    public long mDirtyFlags = -1L;

    public WeekPlanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WeekPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the content container, the nested bar, the back row and the week plan
        // container, in that order.
        super(bindingComponent, root, 1
                , (LinearLayoutCompat) bindings[3]
                , (NavigationBarBinding) bindings[2]
                , (LinearLayoutCompat) bindings[1]
                , (LinearLayoutCompat) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(navigationBar);
        this.backRow.setTag(null);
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
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit, and 0x2 belongs to config.
            mDirtyFlags = 4L;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeacherWeekPlanFragment.ReloadCallback config = this.config;
        if ((dirtyFlags & 0x4L) != 0) {
            navigationBar.setTitle("");
        }
        // Mask 0x6 passes config when it changes or on a full pass. A null config is handed to the
        // bar as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            navigationBar.setBackHandler(config);
        }
        // Runs the bar's own pending bindings after its back handler and title have been set.
        ViewDataBinding.executeBindingsOn(navigationBar);
    }

    @Override
    public void setConfig(TeacherWeekPlanFragment.ReloadCallback Config) {
        this.config = Config;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 1 is the id setVariable maps to setConfig. Any other id returns false.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setConfig((TeacherWeekPlanFragment.ReloadCallback) variable);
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
