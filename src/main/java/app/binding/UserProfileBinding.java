/*
 * Binds a profile screen: avatar, name and phone come from a User, and four clickable areas
 * forward to the handler's actions. setHandler sets bit 0x1, setUser sets 0x2 and invalidateAll
 * sets 0x4 in mDirtyFlags. executeBindings attaches the listeners, fixed texts and status bar
 * height only on 0x4, and refreshes the user views on 0x2 or 0x4. No view depends on bit 0x1,
 * because the four listeners are fixed objects and onClick reads the handler at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.helpers.ImageLoader;
import app.ui.helpers.ViewClickUtils;
import app.ui.helpers.ViewHeightUtils;

public class UserProfileBinding extends UserProfileBindingBase implements callback.ClickCallback.ClickHandler  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the four id-mapped views take indices 12 to 15 of the
        // sixteen-slot array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.just.agentweb.R.id.content, 12);
        sViewsWithIds.put(com.ixbetor.ixbetor.R.id.top_bg, 13);
        sViewsWithIds.put(com.ixbetor.ixbetor.R.id.avatar_img, 14);
        sViewsWithIds.put(com.ixbetor.ixbetor.R.id.menu_view, 15);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutMenu;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatarImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView telText;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutLogout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView logoutText;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutSettings;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView settingsText;
    /**
     * Created once in the constructor and attached only on a full refresh; swapping the handler
     * never replaces them.
     */
    public final android.view.View.OnClickListener menuClickListener4;
    public final android.view.View.OnClickListener menuClickListener3;
    public final android.view.View.OnClickListener menuClickListener1;
    public final android.view.View.OnClickListener menuClickListener2;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public UserProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call receives the id-mapped views at 12, 14 and 15 together with the views at
        // 1, 13 and 2; statusBar and topBg, whose tags are cleared below, come from this call.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutMenu = (androidx.appcompat.widget.LinearLayoutCompat) bindings[10];
        this.layoutMenu.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.titleText.setTag(null);
        this.avatarImage = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.avatarImage.setTag(null);
        this.nameText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.nameText.setTag(null);
        this.telText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.telText.setTag(null);
        this.layoutLogout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[6];
        this.layoutLogout.setTag(null);
        this.logoutText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.logoutText.setTag(null);
        this.layoutSettings = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
        this.layoutSettings.setTag(null);
        this.settingsText = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.settingsText.setTag(null);
        this.statusBar.setTag(null);
        this.topBg.setTag(null);
        setRootTag(root);
        // listeners
        menuClickListener4 = new callback.ClickCallback(this, 4);
        menuClickListener3 = new callback.ClickCallback(this, 3);
        menuClickListener1 = new callback.ClickCallback(this, 1);
        menuClickListener2 = new callback.ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A full refresh replaces pending bits with 0x4, which also satisfies the 0x6 mask
                // for the user views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including the handler bit 0x1, even though
            // executeBindings updates no view for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable app.teacher.mine.TeacherMineFragment.ActionHandler Handler) {
        // Only the field and bit 0x1 change; the next click picks up the new handler in onClick.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 1 matches the handler branch in setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.ixbetor.ixbetor.domains.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 28 matches the user branch in setVariable.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read once per click; with no handler, or a source id outside 1 to 4,
        // nothing is called.
        app.teacher.mine.TeacherMineFragment.ActionHandler handler = mHandler;
        boolean handlerJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onEmptyAction();
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.openProfile();
                }
                break;
            }
            case 3: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.openSafety();
                }
                break;
            }
            case 4: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.openNotifications();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so setters running during the pass set
            // fresh bits and request another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixbetor.ixbetor.domains.User user = mUser;
        String userName = null;
        String userTel = null;
        boolean userNameNull = false;
        boolean userTelNull = false;
        // name shown, a single space when missing
        java.lang.CharSequence userNameEmptyNameGetNameString = null;
        // phone shown, a single space when missing
        java.lang.CharSequence userTelEmptyTelGetTelString = null;
        String userAvatar = null;

        // Mask 0x6 is 0x2 (user) or 0x4 (full refresh); with a null user, the name, tel and avatar
        // all stay null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (user != null) {
                    // read user.name
                    userName = user.getName();
                    // read user.avatar
                    userAvatar = user.getAvatar();
                    // read user.tel
                    userTel = user.getTel();
                }
                // read user.name == null
                userNameNull = (userName) == (null);
                // read user.tel == null
                userTelNull = (userTel) == (null);
            // Bits 0x8 to 0x40 are set in the local copy only.
            if((dirtyFlags & 0x6L) != 0) {
                if(userNameNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(userTelNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read user.name == null ? " " : user.name
                userNameEmptyNameGetNameString = ((userNameNull) ? (" ") : (userName));
                // read user.tel == null ? " " : user.tel
                userTelEmptyTelGetTelString = ((userTelNull) ? (" ") : (userTel));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // layoutMenu, layoutLogout and layoutSettings get their listeners, with source ids 4,
            // 2 and 3, through ViewClickUtils.setDebouncedClickListener, while topBg gets a plain
            // listener with id 1.
            ViewClickUtils.setDebouncedClickListener(this.layoutMenu, this.menuClickListener4);
            TextViewBindingAdapter.setText(this.titleText, "");
            ViewClickUtils.setDebouncedClickListener(this.layoutLogout, this.menuClickListener2);
            TextViewBindingAdapter.setText(this.logoutText, "");
            ViewClickUtils.setDebouncedClickListener(this.layoutSettings, this.menuClickListener3);
            TextViewBindingAdapter.setText(this.settingsText, "");
            ViewHeightUtils.applyStatusBarHeight(statusBar, true);
            this.topBg.setOnClickListener(this.menuClickListener1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: a user with name "Tutor" and a null tel shows "Tutor" and a single space; a
            // null user shows a space in both and passes a null avatar to ImageLoader.
            ImageLoader.loadImage(this.avatarImage, userAvatar, null, true, null, false);
            TextViewBindingAdapter.setText(this.nameText, userNameEmptyNameGetNameString);
            TextViewBindingAdapter.setText(this.telText, userTelEmptyTelGetTelString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value of the wrong type throws ClassCastException; ids other than 1 and 28 return
        // false and change nothing.
        if (1 == variableId) {
            setHandler((app.teacher.mine.TeacherMineFragment.ActionHandler) variable);
        }
        else if (28 == variableId) {
            setUser((com.ixbetor.ixbetor.domains.User) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero local fields, so no field change ever triggers a rebind
        // here.
        return false;
    }
}
