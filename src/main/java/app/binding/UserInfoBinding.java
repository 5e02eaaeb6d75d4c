/*
 * Binds the user info screen, which includes a navigation bar layout as a child binding. setUser
 * and setPresenter set dirty bits and ask for a rebind. executeBindings fills the avatar, name and
 * gender from the user and, on a full rebind, attaches four click listeners and sets fixed text.
 * It also hands the presenter to the nav bar as its back handler, then runs the nav bar's own
 * bindings. Invalidation, pending checks and the lifecycle owner all pass down to navBar so parent
 * and child stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixbetor.ixbetor.domains.User;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import app.ui.helpers.ImageLoader;
import app.ui.helpers.ViewClickUtils;
import app.userinfo.UserInfoFragment.UserInfoActions;

public class UserInfoBinding extends UserAvatarBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The include sits under the view at index 0, and the navigation_bar layout fills slot 11
        // of a 13-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0
            , new String[] {"navigation_bar"}
            , new int[] {11}
            , new int[] {com.ixbetor.ixbetor.R.layout.navigation_bar});
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 12 holds a view found by id alone, which goes to the superclass.
        sViewsWithIds.put(com.just.agentweb.R.id.content, 12);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat settingsLayout;
    public final LinearLayoutCompat shareLayout;
    public final AppCompatTextView titleText;
    public final LinearLayoutCompat accountLayout;
    public final AppCompatTextView labelText;
    public final AppCompatTextView nameText;
    public final LinearLayoutCompat memberLayout;
    public final AppCompatTextView levelText;
    public final AppCompatTextView genderText;
    // listeners
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback3;
    /**
     * Bits of pending work: 0x2 presenter, 0x4 user, 0x8 full rebind. Starting at -1 makes all
     * work pending until the first bind.
     */
    public long mDirtyFlags = -1L;

    public UserInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // avatarView, the slot-12 view and navBar come from slots 3, 12 and 11 and are held by the
        // superclass.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[3]
            , (LinearLayoutCompat) bindings[12]
            , (NavigationBarBinding) bindings[11]
            );
        this.avatarView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.settingsLayout = (LinearLayoutCompat) bindings[1];
        this.settingsLayout.setTag(null);
        this.shareLayout = (LinearLayoutCompat) bindings[10];
        this.shareLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.accountLayout = (LinearLayoutCompat) bindings[4];
        this.accountLayout.setTag(null);
        this.labelText = (AppCompatTextView) bindings[5];
        this.labelText.setTag(null);
        this.nameText = (AppCompatTextView) bindings[6];
        this.nameText.setTag(null);
        this.memberLayout = (LinearLayoutCompat) bindings[7];
        this.memberLayout.setTag(null);
        this.levelText = (AppCompatTextView) bindings[8];
        this.levelText.setTag(null);
        this.genderText = (AppCompatTextView) bindings[9];
        this.genderText.setTag(null);
        // Registers navBar as a child binding so it is bound together with this one.
        setContainedBinding(navBar);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 1);
        mCallback6 = new ClickCallback(this, 4);
        mCallback4 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        // Schedules the first bind, which attaches the listeners created above, so this call must
        // come after them.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full rebind also redraws the nav bar.
        navBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nav bar counts as pending for this binding.
        if (navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(UserInfoActions Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 falls under mask 0xa, so a new presenter is passed on to the nav bar during
            // the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setUser(User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x4 falls under mask 0xc, which reloads the avatar, name and gender.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setter that runs during this pass schedule
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once into locals so the whole pass uses one value even if a setter
        // replaces a field meanwhile.
        UserInfoActions presenter = mPresenter;
        User user = mUser;
        String userName = null;
        String userAvatar = null;
        String userGenderName = null;
        String emptyOrName = null;
        boolean userNameJavaLangObjectNull = false;

        if ((dirtyFlags & 0xcL) != 0) {
            // A null user leaves name, avatar and gender null.
            if(user != null) {
                // read user.name
                userName = user.getName();
                // read user.avatar
                userAvatar = user.getAvatar();
                // read user.genderName
                userGenderName = user.getGenderName();
            }

            userNameJavaLangObjectNull = (userName) == (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(userNameJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null name shows as a single space; for example, name "abc" gives "abc" and null
            // gives " ".
            emptyOrName = ((userNameJavaLangObjectNull) ? (" ") : (userName));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ImageLoader.loadImage(this.avatarView, userAvatar, null, Boolean.TRUE, null, false);
            TextViewBindingAdapter.setText(this.nameText, emptyOrName);
            // genderName is passed as is, so a null user or a null gender gives null text.
            TextViewBindingAdapter.setText(this.genderText, userGenderName);
        }
        // Full rebind only: listeners, fixed empty text and an empty nav bar title are set once,
        // not on user changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.settingsLayout.setOnClickListener(mCallback2);
            ViewClickUtils.setDebouncedClickListener(this.shareLayout, mCallback6);
            TextViewBindingAdapter.setText(this.titleText, "");
            ViewClickUtils.setDebouncedClickListener(this.accountLayout, mCallback4);
            TextViewBindingAdapter.setText(this.labelText, "");
            ViewClickUtils.setDebouncedClickListener(this.memberLayout, mCallback3);
            TextViewBindingAdapter.setText(this.levelText, "");
            this.navBar.setTitle("");
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The current presenter, possibly null, becomes the nav bar's back handler whenever
            // the presenter changes or a full rebind runs.
            this.navBar.setBackHandler(presenter);
        }
        // Runs after the nav bar's values are set above, so the child applies them in this same
        // pass, even when no bit of this binding was set.
        ViewDataBinding.executeBindingsOn(navBar);
    }
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each ClickCallback: 1 settingsLayout opens the picture
        // selector, 2 accountLayout opens change name, 3 memberLayout shows the avatar dialog, 4
        // shareLayout shows the logout dialog; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                UserInfoActions presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Nothing happens if no presenter is set; the other cases use the same check.
                    presenter.openPictureSelector();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                UserInfoActions presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.openChangeName();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                UserInfoActions presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showAvatarDialog();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                UserInfoActions presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showLogoutDialog();
                }
                break;
            }
        }
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nav bar gets the same lifecycle owner as this binding, so the child runs with the
        // same lifecycle as the parent.
        this.navBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 1 and 28 are accepted; every other id returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((UserInfoActions) variable);
        }
        else if (28 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: updates arrive only through the setters.
        return false;
    }
}
