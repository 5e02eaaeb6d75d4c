/*
 * Abstract binding for a student row with an avatar image; the Student sits in a public field, so
 * writing the field directly skips setStudent.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.Student;

public abstract class StudentItemBinding extends ViewDataBinding {
    public final AppCompatImageView avatarView;
    public Student student;

    public StudentItemBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView avatarView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
    }

    public abstract void setStudent(Student student);

}
