/*
 * Abstract base with no view fields that only holds a TeacherCourse value; subclasses resolve
 * their own views and implement setTeacherCourse to bind it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.TeacherCourse;

public abstract class TeacherCourseBinding3 extends ViewDataBinding {
    // values
    @Nullable
    public TeacherCourse teacherCourse;

    public TeacherCourseBinding3(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTeacherCourse(@Nullable TeacherCourse teacherCourse);
}
