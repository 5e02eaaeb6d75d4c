/*
 * Binds a user account-link screen with wx and apple rows, each paired with a state view whose
 * background reflects the matching bound flag on a User, under an included navigation bar.
 * setPresenter and setUser store into inherited fields, set their dirty bit and request a rebind.
 * executeBindings then consumes the bits and refreshes only the dependent views before flushing
 * the bar. Taps on the two rows return through ClickCallback ids to onClick, which calls the
 * presenter's unbind methods.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.User;

import app.ui.helpers.ViewClickUtils;
import callback.ClickCallback;
import userlink.UserLinkFragment;

public class FragmentUserAccountLinkBinding extends UserProfileBinding2 implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 4 hold the tagged views, 5 the navigation bar include inside the root, and 6
        // the content view matched by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"navigation_bar"}, new int[] {5}, new int[] {R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 6);
    }
    // views
    public final ConstraintLayout mboundView0;
    public final LinearLayoutCompat wxRow;
    public final View wxState;
    public final LinearLayoutCompat appleRow;
    public final View appleState;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public long mDirtyFlags = -1L;

    public FragmentUserAccountLinkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentUserAccountLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 and 5 are cast for the superclass constructor; the navigationBar used throughout
        // this class comes from there.
        super(bindingComponent, root, 1
            , (LinearLayoutCompat) bindings[6]
            , (NavigationBarBinding) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.wxRow = (LinearLayoutCompat) bindings[1];
        this.wxRow.setTag(null);
        this.wxState = (View) bindings[2];
        this.wxState.setTag(null);
        this.appleRow = (LinearLayoutCompat) bindings[3];
        this.appleRow.setTag(null);
        this.appleState = (View) bindings[4];
        this.appleState.setTag(null);
        setContainedBinding(this.navigationBar);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full bit 0x4 is set; the presenter uses 0x1 and the user 0x2.
            mDirtyFlags = 0x4L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding also stays pending while the included bar still has work.
        return navigationBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bar shares this binding's lifecycle owner.
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPresenter(UserLinkFragment.LinkClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Ids 1 and 28 are the ones setVariable dispatches on.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setUser(User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read-and-reset happens under the lock, so a setter called mid-pass leaves its bit for
        // the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserLinkFragment.LinkClickHandler presenter = mPresenter;
        User user = mUser;
        Drawable wxStateBackground = null;
        Drawable appleStateBackground = null;

        // 0x6 is user or full. Example: the first pass has 0x4, and 0x4 & 0x6 is nonzero, so both
        // backgrounds are built even while the user is still null.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean userBlnBindWx = false;
            boolean userBlnBindAppleAccount = false;
            // Without a user, both flags stay false and both state views show the disable
            // drawable.
            if (user != null) {
                // read user.blnBindWx
                userBlnBindWx = user.getBlnBindWx();
                // read user.blnBindAppleAccount
                userBlnBindAppleAccount = user.getBlnBindAppleAccount();
            }
            // a bound account shows the filled state
            wxStateBackground = AppCompatResources.getDrawable(wxState.getContext(),
                    userBlnBindWx ? R.drawable.common_bg_primary_8 : R.drawable.common_bg_disable_8);
            appleStateBackground = AppCompatResources.getDrawable(appleState.getContext(),
                    userBlnBindAppleAccount ? R.drawable.common_bg_primary_8 : R.drawable.common_bg_disable_8);
        }
        // Listeners and the title never depend on a variable, so they are attached only when the
        // full bit is set.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewClickUtils.setDebouncedClickListener(this.wxRow, mCallback1);
            ViewClickUtils.setDebouncedClickListener(this.appleRow, mCallback2);
            this.navigationBar.setTitle("");
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.wxState, wxStateBackground);
            ViewBindingAdapter.setBackground(this.appleState, appleStateBackground);
        }
        // 0x5 is presenter or full; setUser alone leaves the back handler unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            this.navigationBar.setBackHandler(presenter);
        }
        executeBindingsOn(navigationBar);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        UserLinkFragment.LinkClickHandler presenter = mPresenter;
        // Taps are ignored until a presenter is set.
        if (presenter == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                presenter.onUnbindWxClick();
                break;
            case 2:
                presenter.onUnbindAppleClick();
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false, without storing anything, for ids other than 1 and 28.
        if (1 == variableId) {
            setPresenter((UserLinkFragment.LinkClickHandler) variable);
            return true;
        }
        if (28 == variableId) {
            setUser((User) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
