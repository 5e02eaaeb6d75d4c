/*
 * Base binding for a form with two edit texts, a container and an included navigation bar. It also
 * holds a PhoneClickHandler presenter and an AuthCode form data object, which subclasses set
 * through the two abstract setters. The constructor only stores the views it is given.
 * getPhoneText and getCodeText give callers the two inputs.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.auth.AuthCode;
import app.user.resetphone.ResetPhoneFragment;

public abstract class EditFormBinding3 extends ViewDataBinding {
    public final AppCompatEditText nameEdit;
    public final LinearLayoutCompat container;
    public final NavigationBarBinding navigationBar;
    public final AppCompatEditText codeEdit;
    // variables
    public ResetPhoneFragment.PhoneClickHandler presenter;
    public AuthCode formData;


    public EditFormBinding3(Object _bindingComponent, View _root, int _localFieldCount
         , AppCompatEditText nameEdit
         , LinearLayoutCompat container
         , NavigationBarBinding navigationBar
         , AppCompatEditText codeEdit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEdit = nameEdit;
        this.container = container;
        this.navigationBar = navigationBar;
        this.codeEdit = codeEdit;

    }
    public abstract void setPresenter(ResetPhoneFragment.PhoneClickHandler presenter);
    public abstract void setFormData(AuthCode formData);

    // The inputs under the ids phone_text and code_text, as ResetPhoneFragment reads them.
    public AppCompatEditText getPhoneText() {
        return codeEdit;
    }

    /**
     * Returns the view stored as nameEdit, just as getPhoneText returns the one stored as
     * codeEdit.
     */
    public AppCompatEditText getCodeText() {
        return nameEdit;
    }
}
