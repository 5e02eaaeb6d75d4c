/*
 * Base for a student detail page binding. It holds avatar and status icons, a detail row, an
 * included navigation bar and a name text, plus three values. The three setters are abstract.
 * getName and getOwner simply return detailName and detailStudent, so they give null until
 * something stores a value.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.Student;
import app.zenrezo.ZenreZoFragment;

public abstract class StudentDetailBindingBase extends ViewDataBinding {
    // values
    public ZenreZoFragment.ActionListener status;
    public Student detailStudent;
    public String detailName;

    // views
    public final AppCompatImageView avatarImg;
    public final AppCompatImageView statusIcon;
    public final LinearLayoutCompat detailRow;
    public final NavigationBarBinding navigationBar;
    public final AppCompatTextView nameText;

    public StudentDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView avatarImg, AppCompatImageView statusIcon, LinearLayoutCompat detailRow
        , NavigationBarBinding navigationBar, AppCompatTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImg = avatarImg;
        this.statusIcon = statusIcon;
        this.detailRow = detailRow;
        this.navigationBar = navigationBar;
        this.nameText = nameText;
    }
    public abstract void setStatus(ZenreZoFragment.ActionListener Status);

    public abstract void setName(String Name);

    public abstract void setOwner(Student Owner);

    public String getName() {
        return detailName;
    }

    public Student getOwner() {
        return detailStudent;
    }
}
