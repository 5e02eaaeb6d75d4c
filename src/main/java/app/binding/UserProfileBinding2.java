/*
 * Gives a user profile layout typed access to its header container and its nested navigation bar
 * binding. It carries a User and a link click handler, both set through the two abstract setters.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.User;

import userlink.UserLinkFragment;

public abstract class UserProfileBinding2 extends ViewDataBinding {

    public final androidx.appcompat.widget.LinearLayoutCompat headerLayout;
    public final NavigationBarBinding navigationBar;
    public UserLinkFragment.LinkClickHandler mPresenter;
    public User mUser;

    /**
     * Both views are final and stored once here. After construction, only mPresenter and mUser
     * change.
     */
    public UserProfileBinding2(Object bindingComponent, View root, int localFieldCount
        , LinearLayoutCompat headerLayout
        , NavigationBarBinding navigationBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.navigationBar = navigationBar;
    }

    public abstract void setPresenter(UserLinkFragment.LinkClickHandler Presenter);
    public abstract void setUser(User User);
}
