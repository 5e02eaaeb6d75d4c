/*
 * Abstract binding for a student view with one AppCompatImageView avatar, fixed in the
 * constructor, and a Student variable set through the abstract setStudent.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.Student;

public abstract class StudentBinding2 extends ViewDataBinding {
    public Student student;

    public final AppCompatImageView avatar;


    public StudentBinding2(Object bindingComponent, View view, int localFieldCount, AppCompatImageView avatar) {
        super(bindingComponent, view, localFieldCount);
        this.avatar = avatar;
    }

    public abstract void setStudent(Student student);
}
