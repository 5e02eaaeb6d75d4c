/*
 * Abstract binding base for a profile layout with five LinearLayoutCompat rows and two divider
 * views, holding a Boolean flag, a MineActions presenter and a User. This class only stores the
 * views and declares the variable fields, and subclasses implement all three setters.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.User;

import mine.MineFragment;

public abstract class UserProfileBinding3 extends ViewDataBinding {

    public final View dividerBottom;
    public final View dividerTop;
    public final LinearLayoutCompat rowFive;
    public final LinearLayoutCompat rowFour;
    public final LinearLayoutCompat rowOne;
    public final LinearLayoutCompat rowThree;
    public final LinearLayoutCompat rowTwo;
    /**
     * Boxed Boolean, so it can hold null as well as true or false.
     */
    public Boolean mFlag;
    public MineFragment.MineActions mPresenter;
    public User mUser;

    /**
     * The arguments are not in field order: the first four layouts become rowOne to rowFour, the
     * two plain Views become dividerTop and dividerBottom, and the last layout becomes rowFive.
     */
    public UserProfileBinding3(Object obj, View view, int i, LinearLayoutCompat layout, LinearLayoutCompat layout2,
                               LinearLayoutCompat layout3, LinearLayoutCompat layout4, View view2, View view3,
                               LinearLayoutCompat layout5) {
        super(obj, view, i);
        this.rowOne = layout;
        this.rowTwo = layout2;
        this.rowThree = layout3;
        this.rowFour = layout4;
        this.dividerTop = view2;
        this.dividerBottom = view3;
        this.rowFive = layout5;
    }

    public abstract void setFlag(Boolean flag);

    public abstract void setPresenter(MineFragment.MineActions actions);

    public abstract void setUser(User user);

}
