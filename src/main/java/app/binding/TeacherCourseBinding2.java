/*
 * Fills a teacher course row from a TeacherCourse. setCourse stores the course, sets bit 0x1 and
 * requests a rebind, and executeBindings turns its time and three counts into text. invalidateAll
 * sets 0x2, which also writes "" into three views that get no course data. With no includes and no
 * id table, the eight views come from tagged slots 0 to 7; slot 1 is the courseName view held by
 * the superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.TeacherCourse;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TeacherCourseBinding2 extends TeacherCourseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * Bits: 0x1 course changed, 0x2 full invalidate; the 0x3 masks react to either.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView presentView;
    public final AppCompatTextView unsignedView;
    public final AppCompatTextView leaveView;
    public final AppCompatTextView lateView;
    public final AppCompatTextView absentView;
    public final AppCompatTextView totalView;

    public TeacherCourseBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    public TeacherCourseBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
        );
        // courseName is assigned by the superclass, so its tag is cleared after super returns.
        this.courseName.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.presentView = (AppCompatTextView) bindings[2];
        this.presentView.setTag(null);
        this.unsignedView = (AppCompatTextView) bindings[3];
        this.unsignedView.setTag(null);
        this.leaveView = (AppCompatTextView) bindings[4];
        this.leaveView.setTag(null);
        this.lateView = (AppCompatTextView) bindings[5];
        this.lateView.setTag(null);
        this.absentView = (AppCompatTextView) bindings[6];
        this.absentView.setTag(null);
        this.totalView = (AppCompatTextView) bindings[7];
        this.totalView.setTag(null);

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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setCourse(TeacherCourse Course) {
        this.course = Course;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeacherCourse course = this.course;
        long courseFlags = dirtyFlags & 0x3L;
        boolean courseTimeJavaLangStringNull = false;
        String courseTimeText = null;
        String courseTime;
        String stringValueOfCourseStudentTotalNum;
        String stringValueOfCourseStudentLeaveNum;
        String stringValueOfCourseUnSignNumber;

        if (courseFlags != 0) {
            int courseStudentTotalNum;
            int courseStudentLeaveNum;
            int courseUnSignNumber;
            // A null course gives zero counts and a null time, so each count view shows "0".
            if (course != null) {
                courseTime = course.getTime();
                courseStudentTotalNum = course.getStudentTotalNum();
                courseStudentLeaveNum = course.getStudentLeaveNum();
                courseUnSignNumber = course.getUnSignNumber();
            } else {
                courseUnSignNumber = 0;
                courseStudentTotalNum = 0;
                courseStudentLeaveNum = 0;
                courseTime = null;
            }
            if (courseTime == null) {
                courseTimeJavaLangStringNull = true;
            }
            // Counts become decimal strings by concatenation; a total of 30 becomes "30".
            stringValueOfCourseStudentTotalNum = "" + courseStudentTotalNum;
            stringValueOfCourseStudentLeaveNum = "" + courseStudentLeaveNum;
            stringValueOfCourseUnSignNumber = "" + courseUnSignNumber;
            if (courseFlags != 0) {
                dirtyFlags |= courseTimeJavaLangStringNull ? 0x8L : 0x4L;
            }
        } else {
            stringValueOfCourseUnSignNumber = null;
            courseTime = null;
            stringValueOfCourseStudentTotalNum = null;
            stringValueOfCourseStudentLeaveNum = null;
        }
        long courseTimeFlags = 0x3L & dirtyFlags;
        if (courseTimeFlags != 0) {
            // A null time becomes a single space, not an empty string, before it reaches
            // courseName.
            courseTimeText = courseTimeJavaLangStringNull ? " " : courseTime;
        }
        if (courseTimeFlags != 0) {
            // courseName shows the time, unsignedView the unsigned count, lateView the leave count
            // and totalView the total.
            TextViewBindingAdapter.setText(this.courseName, courseTimeText);
            TextViewBindingAdapter.setText(this.unsignedView, stringValueOfCourseUnSignNumber);
            TextViewBindingAdapter.setText(this.lateView, stringValueOfCourseStudentLeaveNum);
            TextViewBindingAdapter.setText(this.totalView, stringValueOfCourseStudentTotalNum);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full invalidate; these three views get no course data here.
            TextViewBindingAdapter.setText(this.presentView, "");
            TextViewBindingAdapter.setText(this.leaveView, "");
            TextViewBindingAdapter.setText(this.absentView, "");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 13 is accepted, and its value must be a TeacherCourse or the cast throws
        // ClassCastException.
        boolean variableSet = true;
        if (13 == variableId) {
            setCourse((TeacherCourse) variable);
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
