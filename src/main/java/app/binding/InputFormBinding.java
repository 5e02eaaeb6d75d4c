/*
 * Binds the name input form: a save-name handler and a hint string drive the edit text, the
 * included navigation bar's back handler and taps on the form container. Setters store the value
 * in an EditTextBinding field, OR one bit into mDirtyFlags under the lock and request a rebind;
 * executeBindings takes and clears the flags and updates what they select. invalidateAll sets bit
 * 0x8, which both masks include, so the first pass sets the text, the listener and the bar
 * together.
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
import callback.ClickCallback;
import app.ui.helpers.ViewClickUtils;
import app.userinfo.ChangeNameFragment;

public class InputFormBinding extends EditTextBinding implements ClickCallback.ClickHandler {

    /**
     * Five slots; the navigation_bar include goes to slot 4, and there is no extra id table.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bits: 0x2 handler changed, 0x4 hint changed, 0x8 full invalidate.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleView;
    public final LinearLayoutCompat formContainer;
    // listeners
    public final View.OnClickListener clickListener;

    static {
        INCLUDES.setIncludes(0, new String[]{"navigation_bar"}, new int[]{4}, new int[]{R.layout.navigation_bar});
        VIEWS_WITH_IDS = null;
    }

    public InputFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    public InputFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets the edit text from slot 2 and the included bar from slot 4;
        // inputField below is that same edit text.
        super(bindingComponent, root, 1,
                (AppCompatEditText) bindings[2],
                (NavigationBarBinding) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.formContainer = (LinearLayoutCompat) bindings[3];
        this.formContainer.setTag(null);
        this.inputField.setTag(null);
        setContainedBinding(this.navigationBar);

        setRootTag(root);
        // listeners
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included bar on the same lifecycle owner as this layout.
        this.navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 lies in both masks used by executeBindings.
            mDirtyFlags = 0x8L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setInputModel(ChangeNameFragment.SaveNameHandler inputModel) {
        this.inputModel = inputModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 1 is the id that setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setHint(String hint) {
        this.hint = hint;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // With a null handler the tap does nothing; otherwise submitName runs.
        ChangeNameFragment.SaveNameHandler inputModel = this.inputModel;

        boolean inputModelJavaLangObjectNull = (inputModel) != (null);
        if (inputModelJavaLangObjectNull) {
            inputModel.submitName();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeNameFragment.SaveNameHandler inputModel = this.inputModel;
        String hint = this.hint;

        // 0xa means handler changed or a full invalidate; 0xc below means hint changed or a full
        // invalidate.
        long inputModelFlags = (dirtyFlags & 0xaL);

        long hintFlags = (dirtyFlags & 0xcL);

        // first binding after invalidateAll: static texts and the click listener
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, "");
            ViewClickUtils.setDebouncedClickListener(this.formContainer, this.clickListener);
            this.navigationBar.setTitle("");
        }
        if ((hintFlags) != 0) {
            // The hint value becomes the edit text's text through setText, and a null hint is
            // passed to the view as null.
            TextViewBindingAdapter.setText(this.inputField, hint);
        }
        if ((inputModelFlags) != 0) {
            this.navigationBar.setBackHandler(inputModel);
        }
        // Applies the included bar's pending title and back handler in this same pass.
        ViewDataBinding.executeBindingsOn(this.navigationBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1 and 16 are accepted; any other id returns false, and a value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setInputModel((ChangeNameFragment.SaveNameHandler) variable);
        }
        else if (16 == variableId) {
            setHint((String) variable);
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
