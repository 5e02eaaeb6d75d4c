/*
 * Base binding for a profile layout: a status bar and top background view, the user and avatar
 * layouts, a menu column and the content column. It has a TeacherMineFragment.ActionHandler and a
 * User as bindable variables. Each variable has a nullable getter over its field and an abstract
 * setter a subclass implements.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.User;

import app.teacher.mine.TeacherMineFragment;

public abstract class UserProfileBindingBase extends ViewDataBinding {
    /**
     * avatarImg is typed LinearLayoutCompat, so it cannot be used directly as an image view.
     */
    @NonNull
    public final LinearLayoutCompat avatarImg;
    @NonNull
    public final LinearLayoutCompat content;
    @NonNull
    public final LinearLayoutCompat menuView;
    @NonNull
    public final View statusBar;
    @NonNull
    public final View topBg;
    @NonNull
    public final LinearLayoutCompat userLayout;
    @Bindable
    protected TeacherMineFragment.ActionHandler mHandler;
    @Bindable
    protected User mUser;

    public UserProfileBindingBase(Object bindingComponent, View root, int localFieldCount
            , LinearLayoutCompat avatarImg
            , LinearLayoutCompat content
            , LinearLayoutCompat menuView
            , View statusBar
            , View topBg
            , LinearLayoutCompat userLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImg = avatarImg;
        this.content = content;
        this.menuView = menuView;
        this.statusBar = statusBar;
        this.topBg = topBg;
        this.userLayout = userLayout;
    }

    public abstract void setHandler(@Nullable TeacherMineFragment.ActionHandler handler);

    @Nullable
    public TeacherMineFragment.ActionHandler getHandler() {
        return mHandler;
    }

    /**
     * Accepts null; getUser then returns null.
     */
    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        return mUser;
    }
}
