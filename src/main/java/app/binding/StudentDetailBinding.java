/*
 * Concrete binding for a student detail page with a root ConstraintLayout, a name text view, an
 * included navigation bar, a footer layout, and id-only content, RecyclerView and avatar views.
 * The presenter and student setters set dirty bits and request a rebind. executeBindings builds
 * the name line from the student's name, grade name and class number, and on a full rebind sets
 * the navigation bar title and attaches the footer click listener. It also passes the presenter to
 * the bar as its back handler. A tap on the footer reaches onClick through ClickCallback, which
 * asks the presenter to refresh courses when one is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.Student;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import app.ui.helpers.ViewClickUtils;
import app.welnelio.WelneLioFragment;

public class StudentDetailBinding extends StudentListBinding implements ClickCallback.ClickHandler {

    /**
     * Seven slots: root 0, name view 1, footer 2, the included navigation_bar 3, and the id-only
     * content 4, recyclerView 5 and avatar_img 6, matching the casts in the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(0, new String[]{"navigation_bar"}, new int[]{3}, new int[]{R.layout.navigation_bar});
        viewsWithIds = new SparseIntArray();
        // The content id comes from the agentweb library's R class, not this app's.
        viewsWithIds.put(com.just.agentweb.R.id.content, 4);
        viewsWithIds.put(R.id.recyclerView, 5);
        viewsWithIds.put(R.id.avatar_img, 6);
    }

    public final AppCompatTextView nameView;
    public final ConstraintLayout rootLayout;
    public long longDirtyFlag = -1L;
    public final View.OnClickListener clickListener;

    public StudentDetailBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, includes, viewsWithIds));
    }

    public StudentDetailBinding(DataBindingComponent component, View view, Object[] objects) {
        // The 1 is the local field count handed to ViewDataBinding. The footer layout at slot 2
        // goes to StudentListBinding, which exposes it as footerLayout.
        super(component, view, 1, (AppCompatImageView) objects[6], (LinearLayoutCompat) objects[4],
                (NavigationBarBinding) objects[3], (RecyclerView) objects[5], (LinearLayoutCompat) objects[2]);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        nameView = (AppCompatTextView) objects[1];
        nameView.setTag(null);
        setContainedBinding(navigationBar);
        // The footer's tag is cleared here because the footer reaches this class through the
        // superclass constructor.
        footerLayout.setTag(null);
        setRootTag(view);
        // Routes clicks back to this object's onClick with id 1. It is built before the rebind is
        // requested, so executeBindings can attach it.
        this.clickListener = new ClickCallback(this, 0x1);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlag = 0L;
        // Taking and clearing the mask under the lock keeps setter calls that arrive mid-pass for
        // the next pass.
        synchronized (this) {
            dirtyFlag = longDirtyFlag;
            longDirtyFlag = 0L;
        }
        WelneLioFragment.WelneLioActions actions = mPresenter;
        Student student = mStudent;
        int state = 0;
        String gradeName = null;
        String stuName = null;
        // Bit 2: presenter changed, bit 4: student changed, bit 8: full rebind
        long dirtyFlag10 = dirtyFlag & 10L;
        long dirtyFlag12 = dirtyFlag & 12L;
        // The masks are 10 = presenter bit 2 plus full bit 8, and 12 = student bit 4 plus full bit
        // 8.
        if (dirtyFlag12 != 0) {
            // Builds name + grade + class: for example, name "Amy", grade "G3" and class 2 give
            // "AmyG32". A null student gives "nullnull0", because concatenation writes null as
            // text and the class stays 0.
            if (student != null) {
                gradeName = student.getGradeName();
                stuName = student.getName();
                state = student.getClazz();
            }
            stuName = stuName + "";
            gradeName += "";
            stuName += gradeName;
            stuName += state;
            stuName += "";
        }
        if (dirtyFlag12 != 0) {
            TextViewBindingAdapter.setText(nameView, stuName);
        }
        // Only a full rebind sets the empty title and attaches the footer listener, so these
        // happen once per invalidateAll and not on every setter.
        if ((dirtyFlag & 8L) != 0) {
            navigationBar.setTitle("");
            ViewClickUtils.setDebouncedClickListener(footerLayout, clickListener);
        }
        if (dirtyFlag10 != 0) {
            navigationBar.setBackHandler(actions);
        }
        // Always runs, so the navigation bar's own pending bindings are flushed.
        executeBindingsOn(navigationBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (longDirtyFlag != 0L) {
                return true;
            }
        }
        // A pending rebind in the nested bar counts even when this mask is clear.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone satisfies both the 10 and 12 masks, so one write forces every value to
            // be pushed.
            longDirtyFlag = 0x8L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setPresenter(WelneLioFragment.WelneLioActions actions) {
        this.mPresenter = actions;
        synchronized (this) {
            longDirtyFlag |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setStudent(Student student) {
        this.mStudent = student;
        synchronized (this) {
            longDirtyFlag |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void onClick(int position, View view) {
        WelneLioFragment.WelneLioActions actions = mPresenter;
        boolean flag = (actions != null) ? true : false;
        if (flag) {
            actions.refreshCourses();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((WelneLioFragment.WelneLioActions) variable);
        }
        else if (23 == variableId) {
            setStudent((Student) variable);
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
