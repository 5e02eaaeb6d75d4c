/*
 * Binds the about screen, which has a version label, three debounced rows and an included
 * navigation bar. setLabel flags 0x1, setListener flags 0x2, and invalidateAll flags 0x4 while
 * also invalidating the bar. executeBindings attaches the row listeners and sets the fixed bar
 * title only on a full rebind. It writes the label when 0x1 or 0x4 is set, and hands the listener
 * to the bar as its back handler when 0x2 or 0x4 is set, then runs the bar's bindings. Row taps
 * reach the listener through ClickCallback ids 1 to 3.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ixbetor.ixbetor.R;

import app.ui.helpers.ViewClickUtils;
import callback.ClickCallback;
import ui.aboutus.AboutUsFragment;

/** fragment_about_us: the version label and the check-version and agreement rows. */
public class FragmentAboutUsBinding extends CategoryItemBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = null;

    static {
        // Six slots: the navigation_bar layout included under the root (index 0) fills slot 1. No
        // untagged id views are mapped, so sViewsWithIds stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"navigation_bar"}, new int[] {1}, new int[] {R.layout.navigation_bar});
    }

    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView versionView;
    public final AppCompatTextView checkVersionView;
    public final AppCompatTextView agreementView;
    public final AppCompatTextView privacyView;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;

    public long mDirtyFlags = -1L;

    public FragmentAboutUsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentAboutUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the nested NavigationBarBinding, which the base class keeps as
        // navigationBar; slots 2 to 5 are the version view and the three row text views.
        super(bindingComponent, root, 0, (NavigationBarBinding) bindings[1]);
        rootLayout = (LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);
        versionView = (AppCompatTextView) bindings[2];
        versionView.setTag(null);
        checkVersionView = (AppCompatTextView) bindings[3];
        checkVersionView.setTag(null);
        agreementView = (AppCompatTextView) bindings[4];
        agreementView.setTag(null);
        privacyView = (AppCompatTextView) bindings[5];
        privacyView.setTag(null);
        setContainedBinding(navigationBar);
        setRootTag(root);
        // In onClick, ids 1 to 3 map to check version, user agreement and privacy policy
        // respectively.
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        invalidateAll();
    }

    @Override
    public void setLabel(String label) {
        this.mLabel = label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setListener(AboutUsFragment.PrivacyCallback listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        AboutUsFragment.PrivacyCallback listener = mListener;
        // Taps are dropped while no listener is set. The listener is read at tap time, so
        // replacing it needs no rebind for clicks to follow.
        if (listener == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                listener.checkVersion();
                break;
            case 2:
                listener.openUserAgreement();
                break;
            case 3:
                listener.openPrivacyPolicy();
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String label = mLabel;
        AboutUsFragment.PrivacyCallback listener = mListener;
        // Bit 0x4 comes only from invalidateAll, so the row listeners and the bar title are set
        // once per full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewClickUtils.setDebouncedClickListener(checkVersionView, mCallback1);
            ViewClickUtils.setDebouncedClickListener(agreementView, mCallback2);
            ViewClickUtils.setDebouncedClickListener(privacyView, mCallback3);
            navigationBar.setTitle("关于我们");
        }
        // For example, calling setLabel alone leaves the flags at 0x1, which passes 0x5 but fails
        // 0x4 and 0x6, so only the version text is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(versionView, label);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The listener also serves as the bar's back handler, so replacing it also changes
            // what back navigation calls.
            navigationBar.setBackHandler(listener);
        }
        // Executes the nested bar only after its title and handler have been assigned above.
        ViewDataBinding.executeBindingsOn(navigationBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return navigationBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone passes all three masks (0x4, 0x5, 0x6), so a full rebind refreshes
            // every block.
            mDirtyFlags = 0x4L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 8 and 1 match the ids that setLabel and setListener pass to notifyPropertyChanged;
        // any other id returns false.
        boolean variableSet = true;
        if (8 == variableId) {
            setLabel((String) variable);
        } else if (1 == variableId) {
            setListener((AboutUsFragment.PrivacyCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
