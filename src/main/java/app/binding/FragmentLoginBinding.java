/*
 * Binds a phone and code form to a click presenter and an AuthCode form state. The form has two
 * edit fields, hint and caption texts, a submit button, a footer row and an included navigation
 * bar. setPresenter marks 0x2, setFormData marks 0x4 and invalidateAll marks 0x8 for a full
 * refresh. executeBindings derives the button background and submit text from the form data. Taps
 * on the submit text reach onSendCodeClick and taps on the footer reach onConfirmClick through
 * onClick.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixbetor.ixbetor.R;

import app.auth.AuthCode;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.helpers.ViewClickUtils;
import app.user.resetphone.ResetPhoneFragment;

public class FragmentLoginBinding extends EditFormBinding3 implements ClickCallback.ClickHandler {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: 0–6 are tagged views, 7 is the navigation bar include, and 8–10 are
        // id-only views, with the two edit texts at 9 and 10.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"navigation_bar"}, new int[]{7}, new int[]{R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.just.agentweb.R.id.content, 8);
        sViewsWithIds.put(R.id.phone_text, 9);
        sViewsWithIds.put(R.id.code_text, 10);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final LinearLayoutCompat buttonLayout;
    @NonNull
    public final AppCompatTextView submitText;
    @NonNull
    public final LinearLayoutCompat footerRow;
    @NonNull
    public final AppCompatTextView footerText;
    /**
     * mCallback6 carries source id 2 (confirm, footer) and mCallback5 carries source id 1 (send
     * code, submit); the ids must match onClick.
     */
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback5;

    /**
     * Starts with every bit set; constructor invalidation then narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;

    public FragmentLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are passed in the superclass parameter order, not slot order: code field
        // 10, content 8, bar 7, phone field 9.
        super(bindingComponent, root, 1
                , (AppCompatEditText) bindings[10]
                , (LinearLayoutCompat) bindings[8]
                , (NavigationBarBinding) bindings[7]
                , (AppCompatEditText) bindings[9]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.hintText = (AppCompatTextView) bindings[1];
        this.hintText.setTag(null);
        this.captionText = (AppCompatTextView) bindings[2];
        this.captionText.setTag(null);
        this.buttonLayout = (LinearLayoutCompat) bindings[3];
        this.buttonLayout.setTag(null);
        this.submitText = (AppCompatTextView) bindings[4];
        this.submitText.setTag(null);
        this.footerRow = (LinearLayoutCompat) bindings[5];
        this.footerRow.setTag(null);
        this.footerText = (AppCompatTextView) bindings[6];
        this.footerText.setTag(null);
        // Registers the included bar as a child binding.
        setContainedBinding(navigationBar);
        setRootTag(root);
        mCallback6 = new ClickCallback(this, 2);
        mCallback5 = new ClickCallback(this, 1);
        // Runs after all fields and callbacks exist, so the first pass can attach the listeners.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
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
            // Assignment, not OR; 0x8 lies inside masks 0xc and 0xa, so every binding below runs
            // on the next pass.
            mDirtyFlags = 0x8L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ResetPhoneFragment.PhoneClickHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setFormData(@Nullable AuthCode formData) {
        this.formData = formData;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Id 6 matches the branch in setVariable that calls setFormData.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock so concurrent setters schedule a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResetPhoneFragment.PhoneClickHandler presenter = this.presenter;
        AuthCode formData = this.formData;
        boolean formDataIsUnsent = false;
        String formDataStatusText = null;
        Drawable buttonBackground = null;

        // The mask 0xc means the form data changed (0x4) or there is a full refresh (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            // With null form data, isUnsent stays false and the status text stays null, so the
            // button gets the disabled background and the submit text is cleared.
            if (formData != null) {
                formDataIsUnsent = formData.isUnsent();
                formDataStatusText = formData.getStatusText();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (formDataIsUnsent) {
                    // These bits are set only on the local copy.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // An unsent form gets the enabled background and anything else gets the disabled one.
            // Example: isUnsent() true gives common_auth_bg_enable.
            buttonBackground = AppCompatResources.getDrawable(this.buttonLayout.getContext(),
                    formDataIsUnsent ? R.drawable.common_auth_bg_enable : R.drawable.common_auth_bg_disable);
        } else {
            formDataStatusText = null;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, "");
            TextViewBindingAdapter.setText(this.captionText, "");
            // The submit text uses the debounced helper, while the footer gets a plain listener
            // with no debounce.
            ViewClickUtils.setDebouncedClickListener(this.submitText, mCallback5);
            this.footerRow.setOnClickListener(mCallback6);
            TextViewBindingAdapter.setText(this.footerText, "");
            this.navigationBar.setTitle("");
        }
        // The background and submit text follow the form data and are reapplied on a full refresh
        // too.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setBackground(this.buttonLayout, buttonBackground);
            TextViewBindingAdapter.setText(this.submitText, formDataStatusText);
        }
        // The mask 0xa means the presenter changed (0x2) or there is a full refresh (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            this.navigationBar.setBackHandler(presenter);
        }
        // The navigation bar's bindings run after its title and handler are set.
        ViewDataBinding.executeBindingsOn(navigationBar);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // The presenter is fetched at tap time; with no presenter set, a tap is ignored.
        switch (sourceId) {
            case 1: {
                ResetPhoneFragment.PhoneClickHandler presenter1 = this.presenter;
                boolean presenterNotNull = false;
                presenterNotNull = (presenter1) != (null);
                if (presenterNotNull) {
                    presenter1.onSendCodeClick();
                }
                break;
            }
            case 2: {
                ResetPhoneFragment.PhoneClickHandler presenter1 = this.presenter;
                boolean presenterNotNull = false;
                presenterNotNull = (presenter1) != (null);
                if (presenterNotNull) {
                    presenter1.onConfirmClick();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 1 and 6 are the only variables here; others return false.
        if (1 == variableId) {
            setPresenter((ResetPhoneFragment.PhoneClickHandler) variable);
        }
        else if (6 == variableId) {
            setFormData((AuthCode) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never triggers a rebind.
        return false;
    }
}
