/*
 * Holds the five views of a course info layout, plus a TeacherCourse variable for a subclass to
 * fill. Callers set the course through the abstract setCourse, and the concrete binding does the
 * view work.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.TeacherCourse;

public abstract class CourseInfoBindingBase extends ViewDataBinding {
    public final LinearLayoutCompat classAddress;
    public final LinearLayoutCompat classTimeAndUser;
    public final AppCompatTextView titleView;
    public final View divider;
    public final AppCompatTextView timeView;

    protected TeacherCourse mCourse;

    public CourseInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayoutCompat classAddress, LinearLayoutCompat classTimeAndUser, AppCompatTextView titleView
            , View divider, AppCompatTextView timeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classAddress = classAddress;
        this.classTimeAndUser = classTimeAndUser;
        this.titleView = titleView;
        this.divider = divider;
        this.timeView = timeView;
    }

    /**
     * Declared here so callers can hand over a course through this base type without knowing which
     * concrete binding they hold.
     */
    public abstract void setCourse(TeacherCourse course);
}
