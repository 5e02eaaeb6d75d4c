/*
 * Binds an edit form that includes a navigation bar. The constructor maps seven view slots, with
 * the included bar's binding in slot 4, and creates one click callback that is routed back to
 * onClick. setPresenter stores the presenter and sets dirty bit 0x2, and invalidateAll sets bit
 * 0x4. executeBindings writes the fixed texts and installs the button listener only on bit 0x4,
 * gives the presenter to the bar as back handler on either bit, then flushes the bar's own
 * bindings. hasPendingBindings, invalidateAll and setLifecycleOwner each also reach the bar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixbetor.ixbetor.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.helpers.ViewClickUtils;
import callback.ClickCallback;
import callback.ClickCallback.ClickHandler;
import user.addchildren.AddChildrenFragment.SubmitListener;

public class EditFieldBinding extends EditPairBinding implements ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The navigation_bar layout is included into the root (slot 0), and its binding lands in
        // slot 4 of the array.
        sIncludes.setIncludes(0, new String[] {"navigation_bar"}, new int[] {4}, new int[] {R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.code_view, 5);
        sViewsWithIds.put(R.id.name_view, 6);
    }

    public final ConstraintLayout rootLayout;
    public final AppCompatTextView labelView;
    public final AppCompatTextView hintView;
    public final LinearLayoutCompat buttonContainer;

    public final android.view.View.OnClickListener mCallback;
    public long mDirtyFlags = -1L;

    public EditFieldBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public EditFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatEditText) bindings[5] /* codeView */
                , (AppCompatEditText) bindings[6] /* nameView */
                , (NavigationBarBinding) bindings[4] /* navBar */
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        labelView = (AppCompatTextView) bindings[1];
        labelView.setTag(null);
        hintView = (AppCompatTextView) bindings[2];
        hintView.setTag(null);
        buttonContainer = (LinearLayoutCompat) bindings[3];
        buttonContainer.setTag(null);
        // Registers navBar as a child binding before the first invalidateAll, which invalidates
        // the bar as well.
        setContainedBinding(navBar);
        setRootTag(root);
        // Created before invalidateAll because the first executeBindings attaches it to
        // buttonContainer. It is built with this as handler and source id 1.
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setPresenter(SubmitListener presenter) {

        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId ,android.view.View callbackArg_0) {
        // The presenter is read once into a local, so the null check and the call use the same
        // reference. With no presenter a click does nothing, and sourceId is not consulted.
        SubmitListener presenter = this.presenter;
        boolean hasPresenter = false;

        hasPresenter = (presenter) != (null);
        if (hasPresenter) {
            presenter.submitStudent();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubmitListener presenter = this.presenter;

        // Bit 0x4 is set only by invalidateAll, so the listener is installed once per full rebind.
        // mCallback never changes, so a presenter change does not need to reattach it.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, "");
            TextViewBindingAdapter.setText(this.hintView, "");
            ViewClickUtils.setDebouncedClickListener(this.buttonContainer, (android.view.View.OnClickListener)mCallback);
            this.navBar.setTitle("");
        }
        // Mask 0x6 fires on a presenter change or a full rebind. The same presenter also serves as
        // the bar's back handler.
        if ((dirtyFlags & 0x6L) != 0) {
            this.navBar.setBackHandler(presenter);
        }
        // Runs on every pass, so values just pushed into the bar are applied now rather than on a
        // later pass of the bar.
        ViewDataBinding.executeBindingsOn(this.navBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included bar also counts, since executeBindings here flushes it.
        if (navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 drops any pending 0x2, but mask 0x6 still matches, so the back handler
            // is still pushed.
            mDirtyFlags = 0x4L;
        }
        navBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 maps to the presenter. The cast throws ClassCastException for a value that is
        // not a SubmitListener.
        if (1 == variableId) {
            setPresenter((SubmitListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
