/*
 * Abstract binding for a class student row. It holds the avatar, root, status icon and actions
 * views that a subclass passes in, plus the bound ClassStudent; subclasses implement
 * setClassStudent.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.ClassStudent;

public abstract class ClassStudentItemBinding extends ViewDataBinding {
    /**
     * Public, so assigning it directly stores the value without calling setClassStudent.
     */
    public ClassStudent classStudent;
    public final AppCompatImageView avatarView;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView statusIcon;
    public final LinearLayoutCompat actionsLayout;

    public ClassStudentItemBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView avatarView
            , ConstraintLayout rootLayout
            , AppCompatImageView statusIcon
            , LinearLayoutCompat actionsLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.rootLayout = rootLayout;
        this.statusIcon = statusIcon;
        this.actionsLayout = actionsLayout;
    }

    public abstract void setClassStudent(ClassStudent classStudent);

}
