/*
 * Declares the binding for a user screen with a layout and an included navigation bar; subclasses
 * store a TeacherLinkFragment.LinkActionHandler through setPresenter and a User through setUser.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.User;
import teacher.link.TeacherLinkFragment;

public abstract class UserBinding extends ViewDataBinding {
    public final LinearLayoutCompat userLayout;
    public final NavigationBarBinding navigationBar;
    /**
     * Both this field and mUser start null until a subclass setter assigns them.
     */
    public TeacherLinkFragment.LinkActionHandler mClickHandler;
    public User mUser;

    public UserBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat userLayout, NavigationBarBinding navigationBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userLayout = userLayout;
        this.navigationBar = navigationBar;
    }
    public abstract void setPresenter(TeacherLinkFragment.LinkActionHandler ClickHandler);
    public abstract void setUser(User User);
}
