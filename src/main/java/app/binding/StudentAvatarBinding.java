/*
 * Abstract binding base for a layout with an avatar AppCompatImageView and a Student variable. The
 * constructor stores the image view, getAvatarImg returns that same view, and subclasses implement
 * setStudent.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.Student;

public abstract class StudentAvatarBinding extends ViewDataBinding {

    public final AppCompatImageView avatarView;
    public Student student;

    public StudentAvatarBinding(Object obj, View view, int i, AppCompatImageView imageView) {
        super(obj, view, i);
        this.avatarView = imageView;
    }

    // The name the binding compiler gives the view with id avatar_img.
    public AppCompatImageView getAvatarImg() {
        return avatarView;
    }

    public abstract void setStudent(Student student);

}
