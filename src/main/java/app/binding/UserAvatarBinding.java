/*
 * Abstract binding base for a user info layout with an avatar image, an info LinearLayoutCompat
 * and an included navigation bar, holding a User and a UserInfoActions presenter. The constructor
 * stores the three views. Subclasses implement setUser and setPresenter, and the getters return
 * the mUser and mPresenter fields as they stand.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.User;

import app.userinfo.UserInfoFragment;

public abstract class UserAvatarBinding extends ViewDataBinding {

    public final AppCompatImageView avatarView;
    public final LinearLayoutCompat infoLayout;
    public final NavigationBarBinding navBar;
    public UserInfoFragment.UserInfoActions mPresenter;
    public User mUser;

    /**
     * Views are stored in argument order: imageView goes to avatarView, layout to infoLayout and
     * navigationBarBinding to navBar.
     */
    public UserAvatarBinding(Object obj, View view, int i, AppCompatImageView imageView, LinearLayoutCompat layout,
                             NavigationBarBinding navigationBarBinding) {
        super(obj, view, i);
        this.avatarView = imageView;
        this.infoLayout = layout;
        this.navBar = navigationBarBinding;
    }

    public abstract void setPresenter(UserInfoFragment.UserInfoActions actions);

    public UserInfoFragment.UserInfoActions getPresenter() {
        return mPresenter;
    }

    public abstract void setUser(User user);

    public User getUser() {
        return mUser;
    }

}
