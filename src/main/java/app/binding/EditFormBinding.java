/*
 * Abstract binding for a single-field form with an included navigation bar. It holds the edit
 * text, the nested bar binding and three bindable values: a click handler, an AuthCode object and
 * a title string. The setters are abstract for a subclass to implement, while the getters,
 * including getCodeText, only return the stored fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.auth.AuthCode;
import hg.OldPhoneFragment;

public abstract class EditFormBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText formField;

    @NonNull
    public final NavigationBarBinding navigationBar;

    /**
     * Protected, so outside code reaches it through getFormOwner and setFormOwner, and the same
     * holds for the two fields below.
     */
    @Bindable
    protected OldPhoneFragment.FormClickHandler formOwner;

    @Bindable
    protected AuthCode formData;

    @Bindable
    protected String formTitle;

    public EditFormBinding(Object bindingComponent,
                           View root,
                           int localFieldCount,
                           AppCompatEditText formField,
                           NavigationBarBinding navigationBar) {
        super(bindingComponent, root, localFieldCount);
        this.formField = formField;
        this.navigationBar = navigationBar;
    }

    public abstract void setFormOwner(@Nullable OldPhoneFragment.FormClickHandler value);

    public abstract void setFormData(@Nullable AuthCode value);

    public abstract void setFormTitle(@Nullable String value);

    @Nullable
    public OldPhoneFragment.FormClickHandler getFormOwner() {
        return formOwner;
    }

    @Nullable
    public AuthCode getFormData() {
        return formData;
    }

    @Nullable
    public String getFormTitle() {
        return formTitle;
    }

    // The code input, as OldPhoneFragment reads it.
    public AppCompatEditText getCodeText() {
        return formField;
    }
}
