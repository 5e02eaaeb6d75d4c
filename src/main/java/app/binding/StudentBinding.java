/*
 * Abstract base for a student binding: it keeps the avatar image view given to its constructor and
 * the current Student in mStudent, which getStudent returns and subclasses set through setStudent.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.Student;

public abstract class StudentBinding extends ViewDataBinding {
    public StudentBinding(Object component, View view, int localFieldCount, AppCompatImageView avatarImage) {
        super(component, view, localFieldCount);
        this.avatarImage = avatarImage;
    }
    public final AppCompatImageView avatarImage;
    public abstract void setStudent(Student student);

    protected Student mStudent;

    public Student getStudent() {
        return mStudent;
    }
}
