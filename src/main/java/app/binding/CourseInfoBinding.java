/*
 * Binds one TeacherCourse onto a card of text views. The constructor maps the inflated layout into
 * an array, keeps each view and requests a first full bind. setCourse, or setVariable with id 13,
 * stores the course and marks bit 0x1, while invalidateAll marks bit 0x2. executeBindings later
 * copies and clears those bits under the object lock and writes only the views tied to set bits.
 * Course fields drive eight views, and six other views get a fixed empty text on a full redraw
 * only.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetor.ixbetor.domains.TeacherCourse;

public class CourseInfoBinding extends CourseInfoBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expression, keyed by id to their slot in the bindings
     * array; they take slots 15 to 17, after the bound views in slots 0 to 14.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll overwrites it with 2
     * before any bind runs. Bit 0x1 means the course changed and bit 0x2 means everything must be
     * redrawn.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(com.ixbetor.ixbetor.R.id.class_time_and_user, 15);
        sViewsWithIds.put(com.ixbetor.ixbetor.R.id.class_address, 16);
        sViewsWithIds.put(com.ixbetor.ixbetor.R.id.divider, 17);
    }
    // views
    public final ConstraintLayout mboundView0;
    public final AppCompatTextView mboundView10;
    public final AppCompatTextView mboundView11;
    public final AppCompatTextView mboundView12;
    public final AppCompatTextView mboundView13;
    public final AppCompatTextView mboundView14;
    public final AppCompatTextView mboundView3;
    public final AppCompatTextView mboundView4;
    public final AppCompatTextView mboundView5;
    public final AppCompatTextView mboundView6;
    public final AppCompatTextView mboundView7;
    public final AppCompatTextView mboundView8;
    public final AppCompatTextView mboundView9;

    public CourseInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 18 covers slots 0 to 17: fifteen bound views plus the three ids
        // registered above. No included layouts are passed, since sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public CourseInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which matches onFieldChange
        // returning false. The id-only views and the views in slots 1 and 2 go to the base class,
        // which owns those fields.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[16]
            , (LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (View) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // timeView and titleView belong to the base class; like the views kept here, each gets its
        // tag cleared after being taken from the bindings array.
        this.timeView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.titleView.setTag(null);
        // Tags the root with this binding so the view can later be mapped back to it.
        setRootTag(root);
        // Forces the first bind to write every view, including the fixed empty texts that only a
        // full redraw sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops a pending course bit, but 0x2 alone still passes
            // the 0x3 test in executeBindings, so the course views are redrawn anyway.
            mDirtyFlags = 2;
        }
        // Schedules executeBindings; the base class decides when it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, from a setter or from invalidateAll, means a bind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 13 is the course variable id, the same id setCourse passes to notifyPropertyChanged; any
        // other id leaves state untouched and returns false.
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

    @Override
    public void setCourse(TeacherCourse Course) {
        // A null course is accepted; executeBindings then shows a blank teacher and room, null
        // time, title and plan time, and counts of 0.
        this.mCourse = Course;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a change made during a bind is either seen by it or left for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means bits set by a setter after this block
            // stay in mDirtyFlags and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // course != null ? course.getTime() : null
        String courseNullCourseGetTime = null;
        // course != null ? course.getStudentLeaveNum() : 0
        int courseNullInt0CourseGetStudentLeaveNum = 0;
        // (course != null ? course.getTeacherName() : null) == null
        boolean courseNullCourseGetTeacherName = false;
        // course != null ? course.getTitle() : null
        String courseNullCourseGetTitle = null;
        // course != null ? course.getStudentTotalNum() : 0
        int courseNullInt0CourseGetStudentTotalNum = 0;
        // course != null ? course.getPlanTime() : null
        String courseNullCourseGetPlanTime = null;
        // course
        TeacherCourse course = mCourse;
        // course != null ? course.getRoom() : null
        String courseNullCourseGetRoom = null;
        // (course != null ? course.getRoom() : null) == null
        boolean courseNullCourseGetRoom0 = false;
        // course != null
        boolean courseJavaLangObjectNull = false;
        // course != null ? course.getStudentUnSignNum() : 0
        int courseNullInt0CourseGetStudentUnSignNum = 0;
        // course != null ? course.getTeacherName() : null
        String courseNullCourseGetTeacherName0 = null;

        // Bit 0x1 (course) or 0x2 (full redraw) makes the course be read; with course null every
        // local keeps its default of null, 0 or false.
        if ((dirtyFlags & 0x3L) != 0) {
                // course != null
                courseJavaLangObjectNull = (course) != (null);
            if (courseJavaLangObjectNull) {

                courseNullCourseGetTime = course.getTime();
                courseNullCourseGetTitle = course.getTitle();
                courseNullCourseGetTeacherName0 = course.getTeacherName();
                courseNullInt0CourseGetStudentLeaveNum = course.getStudentLeaveNum();
                courseNullCourseGetPlanTime = course.getPlanTime();
                courseNullCourseGetRoom = course.getRoom();
                courseNullInt0CourseGetStudentTotalNum = course.getStudentTotalNum();
                courseNullInt0CourseGetStudentUnSignNum = course.getStudentUnSignNum();
            }
            // These tests run after the read, so a null course and a course whose teacher name or
            // room is null both give true here.
            courseNullCourseGetTeacherName = courseNullCourseGetTeacherName0 == null;
            courseNullCourseGetRoom0 = courseNullCourseGetRoom == null;
            // The bits ORed below go only into the local copy and record which side of each choice
            // was taken; they are never written back to mDirtyFlags.
            if ((dirtyFlags & 0x3L) != 0) {
                if (courseNullCourseGetTeacherName) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (courseNullCourseGetRoom0) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        // Example: a course with 12 students in total, 3 on leave and none unsigned writes "12",
        // "3" and "0"; the string concatenation turns each int into its decimal text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, courseNullCourseGetTime);
            TextViewBindingAdapter.setText(this.mboundView10, "" + courseNullInt0CourseGetStudentUnSignNum);
            TextViewBindingAdapter.setText(this.mboundView12, "" + courseNullInt0CourseGetStudentLeaveNum);
            TextViewBindingAdapter.setText(this.mboundView14, "" + courseNullInt0CourseGetStudentTotalNum);
            // A null teacher name shows a single space instead of null; the room two lines below
            // is handled the same way.
            TextViewBindingAdapter.setText(this.mboundView4, ((courseNullCourseGetTeacherName) ? (" ") : (courseNullCourseGetTeacherName0)));
            TextViewBindingAdapter.setText(this.mboundView6, courseNullCourseGetPlanTime);
            TextViewBindingAdapter.setText(this.mboundView8, ((courseNullCourseGetRoom0) ? (" ") : (courseNullCourseGetRoom)));
            TextViewBindingAdapter.setText(this.titleView, courseNullCourseGetTitle);
        }
        // Only a full redraw sets these six views to an empty text; setCourse alone never touches
        // them.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, "");
            TextViewBindingAdapter.setText(this.mboundView13, "");
            TextViewBindingAdapter.setText(this.mboundView3, "");
            TextViewBindingAdapter.setText(this.mboundView5, "");
            TextViewBindingAdapter.setText(this.mboundView7, "");
            TextViewBindingAdapter.setText(this.mboundView9, "");
        }
    }
}
