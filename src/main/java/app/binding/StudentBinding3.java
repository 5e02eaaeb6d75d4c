/*
 * Abstract base for a student row with a name text and an avatar image, carrying a Student and a
 * followed flag for a subclass to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.Student;

public abstract class StudentBinding3 extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatarView;
    // values
    @Nullable
    public Student student;
    /**
     * Boxed Boolean, so besides true and false it is null when never set.
     */
    @Nullable
    public Boolean followed;

    public StudentBinding3(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , @NonNull androidx.appcompat.widget.AppCompatTextView nameView, @NonNull androidx.appcompat.widget.AppCompatImageView avatarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.avatarView = avatarView;
    }

    // The name the binding compiler gives the view with id avatar_img.
    @NonNull
    public AppCompatImageView getAvatarImg() {
        // Returns the same view object as the avatarView field, not a separate view.
        return avatarView;
    }

    /**
     * Implementations store the value and schedule a rebind of the views that depend on it.
     */
    public abstract void setStudent(@Nullable Student student);

    public abstract void setFollowed(@Nullable Boolean followed);
}
