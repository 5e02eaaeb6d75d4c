/*
 * Drives a login form layout that includes a navigation bar: the constructor maps eleven view
 * slots, wires two click listeners and registers the navigation bar as a contained binding.
 * setHandler and setFormData store their value, set bit 0x2 or 0x4 in mDirtyFlags and request a
 * rebind; invalidateAll sets 0x8 and also invalidates the navigation bar. executeBindings sets the
 * fixed texts and listeners on a full refresh, restyles the code button from the form data, passes
 * the handler to the navigation bar as its back handler and finally runs the navigation bar's own
 * bindings. Clicks come back through onClick, which calls the handler when one is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.ui.helpers.ViewClickUtils;
import com.ixbetor.ixbetor.R;

public class LoginBinding extends LoginBindingBase implements callback.ClickCallback.ClickHandler  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the navigation_bar layout, whose binding lands at index 7 of
        // the eleven-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"navigation_bar"},
            new int[] {7},
            new int[] {R.layout.navigation_bar});
        // Views looked up by id get indices 8, 9 and 10, which the constructor passes on to the
        // base class along with the navigation bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.just.agentweb.R.id.content, 8);
        sViewsWithIds.put(R.id.phone_text, 9);
        sViewsWithIds.put(R.id.code_text, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutSubmit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView submitText;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutCode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView codeText;
    public final android.view.View.OnClickListener submitClickListener;
    public final android.view.View.OnClickListener codeClickListener;
    public long mDirtyFlags = -1L;

    public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (NavigationBarBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.subtitleText.setTag(null);
        this.layoutSubmit = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.layoutSubmit.setTag(null);
        this.submitText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.submitText.setTag(null);
        this.layoutCode = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.layoutCode.setTag(null);
        this.codeText = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.codeText.setTag(null);
        // Registers the included navigation bar as a child binding of this one.
        setContainedBinding(this.navigationBar);
        setRootTag(root);
        // listeners
        submitClickListener = new callback.ClickCallback(this, 1);
        codeClickListener = new callback.ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites any pending bits with 0x8, the full-refresh bit; the navigation bar
                // is invalidated as well, so its own views are redone in the same full refresh.
                mDirtyFlags = 0x8L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included navigation bar also counts as pending for this binding.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included navigation bar follows the same lifecycle.
        this.navigationBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setHandler(@Nullable app.login.WeChatBindFragment.WeChatBindClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 1 matches the handler branch in setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setFormData(@Nullable app.auth.AuthCode FormData) {
        this.mFormData = FormData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Id 6 matches the form-data branch in setVariable.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read once into a local, so a concurrent setHandler cannot swap it between
        // the null check and the call; with no handler set, a click does nothing.
        app.login.WeChatBindFragment.WeChatBindClickHandler handler = mHandler;
        boolean handlerJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.submitLogin();
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.sendAuthCode();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock; setters called during this pass
            // set new bits and request another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.login.WeChatBindFragment.WeChatBindClickHandler handler = mHandler;
        app.auth.AuthCode formData = mFormData;
        boolean formDataIsUnsent = false;
        java.lang.String formDataButtonText = null;
        // code button background, enabled or disabled look depending on formData.isUnsent()
        android.graphics.drawable.Drawable formDataIsUnsentCommonAuthBgEnableCommonAuthBgDisableGetDrawableLayoutSubmitGetContextFormDataIsUnsentCommonAuthBgEnableCommonAuthBgDisable = null;

        // Mask 0xc is bit 0x4 (form data) or 0x8 (full refresh); with null form data, isUnsent
        // stays false and the button text stays null.
        if ((dirtyFlags & 0xcL) != 0) {


                if (formData != null) {
                    // read formData.isUnsent()
                    formDataIsUnsent = formData.isUnsent();
                    // read formData.buttonText
                    formDataButtonText = formData.getStatusText();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(formDataIsUnsent) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // Example: isUnsent() true picks common_auth_bg_enable, while false or missing
                // form data picks common_auth_bg_disable; the drawable is resolved with
                // layoutSubmit's context and later set as layoutCode's background.
                formDataIsUnsentCommonAuthBgEnableCommonAuthBgDisableGetDrawableLayoutSubmitGetContextFormDataIsUnsentCommonAuthBgEnableCommonAuthBgDisable = AppCompatResources.getDrawable(this.layoutSubmit.getContext(), ((formDataIsUnsent) ? (R.drawable.common_auth_bg_enable) : (R.drawable.common_auth_bg_disable)));
        }
        // Only a full refresh sets the empty fixed texts and attaches the listeners, which are
        // final objects created once. submitText gets its listener through
        // ViewClickUtils.setDebouncedClickListener, while layoutCode gets a plain one.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, "");
            TextViewBindingAdapter.setText(this.subtitleText, "");
            ViewClickUtils.setDebouncedClickListener(this.submitText, this.submitClickListener);
            this.layoutCode.setOnClickListener(this.codeClickListener);
            TextViewBindingAdapter.setText(this.submitText, "");
            this.navigationBar.setTitle("");
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapter.setBackground(this.layoutCode, formDataIsUnsentCommonAuthBgEnableCommonAuthBgDisableGetDrawableLayoutSubmitGetContextFormDataIsUnsentCommonAuthBgEnableCommonAuthBgDisable);
            TextViewBindingAdapter.setText(this.codeText, formDataButtonText);
        }
        // Mask 0xa is bit 0x2 (handler) or 0x8 (full refresh), so the navigation bar's back
        // handler follows every handler change.
        if ((dirtyFlags & 0xaL) != 0) {

            this.navigationBar.setBackHandler(handler);
        }
        // Runs last so the navigation bar applies the title and back handler set above in this
        // same pass.
        executeBindingsOn(navigationBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // A value of the wrong type throws ClassCastException; unknown ids return false and
            // change nothing.
            setHandler((app.login.WeChatBindFragment.WeChatBindClickHandler) variable);
        }
        else if (6 == variableId) {
            setFormData((app.auth.AuthCode) variable);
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
