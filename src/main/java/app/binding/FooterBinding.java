/*
 * Binds a screen with three tappable rows under an included navigation bar. The presenter setter
 * flags bit 0x1, while invalidateAll flags 0x2 and also invalidates the nested bar binding.
 * executeBindings attaches debounced row listeners and blanks the bar title on a full rebind.
 * Whenever either bit is set, it passes the presenter to the bar as its back handler, then runs
 * the bar's own bindings. Taps reach the presenter's first, second and third actions through
 * ClickCallback ids 1 to 3.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixbetor.ixbetor.R;

import app.ui.helpers.ViewClickUtils;
import callback.ClickCallback;
import usersafe.SafeFragments;

public class FooterBinding extends BaseToolbarBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: the navigation_bar layout included under the root (index 0) is bound
        // into slot 4, and the content view with an id goes to slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"navigation_bar"}, new int[] {4}, new int[] {R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 5);
    }
    // views
    public final ConstraintLayout mboundView0;
    public final LinearLayoutCompat firstRow;
    public final LinearLayoutCompat secondRow;
    public final LinearLayoutCompat thirdRow;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public long mDirtyFlags = -1L;

    public FooterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is passed as the content layout and slot 4 as the nested NavigationBarBinding;
        // the base class keeps them, the latter as navigationBar.
        super(bindingComponent, root, 1
            , (LinearLayoutCompat) bindings[5]
            , (NavigationBarBinding) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstRow = (LinearLayoutCompat) bindings[1];
        this.firstRow.setTag(null);
        this.secondRow = (LinearLayoutCompat) bindings[2];
        this.secondRow.setTag(null);
        this.thirdRow = (LinearLayoutCompat) bindings[3];
        this.thirdRow.setTag(null);
        // Registers the nested bar binding as a child of this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.navigationBar);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The nested bar is invalidated as well, so a full rebind here also refreshes the bar.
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
        // Pending work in the nested bar also counts as pending here.
        return navigationBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the nested bar observes with the same owner.
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPresenter(SafeFragments.ToolbarActions presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SafeFragments.ToolbarActions presenter = this.presenter;
        // Bit 0x2 comes only from invalidateAll, so the row listeners and the empty title are
        // applied on full rebinds only.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewClickUtils.setDebouncedClickListener(this.firstRow, mCallback1);
            ViewClickUtils.setDebouncedClickListener(this.secondRow, mCallback2);
            ViewClickUtils.setDebouncedClickListener(this.thirdRow, mCallback3);
            this.navigationBar.setTitle("");
        }
        // The 0x3 mask covers both a new presenter and a full rebind; a null presenter is passed
        // on as the back handler unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.navigationBar.setBackHandler(presenter);
        }
        // Runs the bar's pending bindings after its title and back handler have been set above.
        executeBindingsOn(navigationBar);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        SafeFragments.ToolbarActions presenter = this.presenter;
        // Taps are ignored while no presenter is set; the presenter is read at tap time rather
        // than at bind time.
        if (presenter == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                presenter.onFirstAction();
                break;
            case 2:
                presenter.onSecondAction();
                break;
            case 3:
                presenter.onThirdAction();
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setPresenter((SafeFragments.ToolbarActions) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
