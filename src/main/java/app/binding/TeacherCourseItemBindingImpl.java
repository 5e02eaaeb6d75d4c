/*
 * Binds a TeacherCourse to two text views. The sign-time text is refreshed when the course changes
 * or on a full rebind, and the tip text is written only on a full rebind. setTeacherCourse sets
 * bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears these bits under the
 * lock before writing anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetor.ixbetor.domains.TeacherCourse;

public class TeacherCourseItemBindingImpl extends TeacherCourseBinding3  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS = null;


    // views
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView signTimeView;
    public final AppCompatTextView tipView;
    // Invalidate flag number used to indicate changes
    public long dirtyFlags = -1;
    public TeacherCourseItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views are collected: the root layout, the sign-time view and the tip view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    public TeacherCourseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.signTimeView = (AppCompatTextView) bindings[1];
        this.signTimeView.setTag(null);
        this.tipView = (AppCompatTextView) bindings[2];
        this.tipView.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit and replaces earlier bits, since a full pass covers them.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setTeacherCourse(TeacherCourse teacherCourse) {
        this.teacherCourse = teacherCourse;
        synchronized(this) {
            // Bit 0x1 marks the course as changed without dropping a pending full-rebind bit.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String teacherCourseGetSignTimeString = null;
        TeacherCourse teacherCourse = this.teacherCourse;

        // Mask 0x3 is the course bit or the full-rebind bit. With no course set, the sign-time
        // view receives null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (teacherCourse != null) {
                    // read teacherCourse.getSignTimeString()
                    teacherCourseGetSignTimeString = teacherCourse.getSignTimeString();
                }
                TextViewBindingAdapter.setText(signTimeView, teacherCourseGetSignTimeString);
        }
        // Only invalidateAll sets 0x2, so the tip is written once per full pass and not on each
        // course change.
        if ((dirtyFlags & 0x2L) != 0) {
                TextViewBindingAdapter.setText(tipView, "");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 13 matches the id setTeacherCourse notifies with; any other id returns false.
        if (13 == variableId) {
            setTeacherCourse((TeacherCourse) variable);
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
