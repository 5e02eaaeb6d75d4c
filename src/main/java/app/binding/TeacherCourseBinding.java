/*
 * Abstract binding for a course row with a single text view and a bindable TeacherCourse. The
 * setter is abstract, so the subclass decides how the course is shown.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.TeacherCourse;

public abstract class TeacherCourseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView courseName;

    /**
     * May be null, as the setCourse parameter is marked nullable.
     */
    @Bindable
    public TeacherCourse course;

    public TeacherCourseBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                AppCompatTextView courseName) {
        super(bindingComponent, root, localFieldCount);
        this.courseName = courseName;
    }

    public abstract void setCourse(@Nullable TeacherCourse value);
}
