/*
 * Binds a student profile header. A Student supplies one combined name line, and a week plan
 * listener both receives taps on the detail layout and serves as the included navigation bar's
 * back handler. Each setter stores into a StudentProfileBinding field, ORs a bit into mDirtyFlags
 * under the lock and requests a rebind; executeBindings takes and clears the flags and updates
 * what each mask selects. invalidateAll sets 0x8, which both masks include, and also invalidates
 * the bar, so the first pass sets everything.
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

import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.Student;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import app.ui.helpers.ViewClickUtils;
import app.ui.weekplan.WeekPlanFragment;

public class StudentProfileBinding2 extends StudentProfileBinding implements ClickCallback.ClickHandler {

    /**
     * Eight slots: the navigation_bar include at 4, and three views found only by id at 5, 6 and 7
     * from the table below.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bits: 0x2 owner changed, 0x4 student changed, 0x8 full invalidate.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView nameView;
    // listeners
    public final View.OnClickListener clickListener;

    static {
        INCLUDES.setIncludes(0, new String[]{"navigation_bar"}, new int[]{4}, new int[]{R.layout.navigation_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.just.agentweb.R.id.content, 5);
        VIEWS_WITH_IDS.put(R.id.week_plan, 6);
        VIEWS_WITH_IDS.put(R.id.avatar_img, 7);
    }

    public StudentProfileBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    public StudentProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets slots 7, 5, 4, 1, 3 and 6 in its parameter order; slot 4 is the
        // included bar and slot 7 is the avatar_img view.
        super(bindingComponent, root, 1,
                (AppCompatImageView) bindings[7],
                (LinearLayoutCompat) bindings[5],
                (NavigationBarBinding) bindings[4],
                (LinearLayoutCompat) bindings[1],
                (LinearLayoutCompat) bindings[3],
                (LinearLayoutCompat) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (AppCompatTextView) bindings[2];
        this.nameView.setTag(null);
        setContainedBinding(this.navigationBar);
        // actionsLayout and detailLayout are fields set by the superclass, so their tags can only
        // be cleared after super returns.
        this.actionsLayout.setTag(null);
        this.detailLayout.setTag(null);

        setRootTag(root);
        // listeners
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.navigationBar.setLifecycleOwner(lifecycleOwner);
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
            mDirtyFlags = 0x8L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setProfileOwner(WeekPlanFragment.WeekPlanAdapterListener ProfileOwner) {
        this.profileOwner = ProfileOwner;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setStudent(Student Student) {
        this.student = Student;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        WeekPlanFragment.WeekPlanAdapterListener profileOwner = this.profileOwner;

        // With a null owner the tap does nothing; otherwise onWeekPlanAction runs.
        boolean profileOwnerJavaLangObjectNull = (profileOwner) != (null);
        if (profileOwnerJavaLangObjectNull) {
            profileOwner.onWeekPlanAction();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WeekPlanFragment.WeekPlanAdapterListener profileOwner = this.profileOwner;
        Student student = this.student;
        int studentClazz = 0;
        // 0xa means owner changed or a full invalidate; 0xc means student changed or a full
        // invalidate.
        long profileOwnerFlags = 0xaL & dirtyFlags;
        long studentFlags = 0xcL & dirtyFlags;
        String studentName = null;

        if (studentFlags != 0) {
            String studentGradeName;
            // With a null student the class falls back to 0, and the name and grade stay null
            // before they are concatenated.
            if (student != null) {
                studentGradeName = student.getGradeName();
                studentName = student.getName();
                studentClazz = student.getClazz();
            } else {
                studentGradeName = null;
            }
            // name + grade + class, as shown in the header
            String nameText = studentName + "";
            nameText = nameText + studentGradeName;
            nameText = nameText + studentClazz;
            studentName = nameText + "";
        }
        if (studentFlags != 0) {
            TextViewBindingAdapter.setText(this.nameView, studentName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.navigationBar.setTitle("");
            // Runs only on a full invalidate; the debounced listener on detailLayout routes taps
            // to onWeekPlanAction.
            ViewClickUtils.setDebouncedClickListener(this.detailLayout, this.clickListener);
        }
        if (profileOwnerFlags != 0) {
            // The same owner object serves as the bar's ClickListener.
            this.navigationBar.setBackHandler(profileOwner);
        }
        // Applies the included bar's pending title and back handler in this same pass.
        ViewDataBinding.executeBindingsOn(this.navigationBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1 and 23 are accepted; any other id returns false, and a value of the wrong type
        // throws ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setProfileOwner((WeekPlanFragment.WeekPlanAdapterListener) variable);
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
