/*
 * Holds the Student shown by a row binding, together with its avatar image and switch view.
 * Subclasses implement setStudent, and StudentItemBinding5 stores the value in mStudent and reads
 * it back when binding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.Student;

public abstract class StudentItemBindingBase extends ViewDataBinding {
    // values
    public Student mStudent;

    // views
    public final AppCompatImageView avatarImg;
    public final LinearLayoutCompat switchView;

    public StudentItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView avatarImg, LinearLayoutCompat switchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImg = avatarImg;
        this.switchView = switchView;
    }
    public abstract void setStudent(Student Student);
}
