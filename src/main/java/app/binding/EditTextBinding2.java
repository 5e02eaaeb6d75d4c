/*
 * Declares the binding for a three-input reset-password form with an included navigation bar, plus
 * a TeacherResetPasswordFragment.ActionListener handler, a text and an AuthCode bean that
 * subclasses store through the abstract setters and that the plain getters return. The named
 * getters map roles onto inputs: inputOne is the code, inputThree the password and inputTwo the
 * repeated password.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import app.auth.AuthCode;
import ui.teacher.password.TeacherResetPasswordFragment;

public abstract class EditTextBinding2 extends ViewDataBinding {
    public final AppCompatEditText inputOne;
    public final NavigationBarBinding navigationBar;
    public final AppCompatEditText inputTwo;
    public final AppCompatEditText inputThree;
    public TeacherResetPasswordFragment.ActionListener mHandler;
    public String mText;
    public AuthCode mBean;

    /**
     * Arguments bind by position as inputOne, navigationBar, inputTwo, inputThree; swapping
     * inputTwo and inputThree here would swap what getPasswordText and getPasswordAgainText
     * return.
     */
    public EditTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText inputOne, NavigationBarBinding navigationBar, AppCompatEditText inputTwo, AppCompatEditText inputThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputOne = inputOne;
        this.navigationBar = navigationBar;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
    }
    public abstract void setPresenter(TeacherResetPasswordFragment.ActionListener Handler);
    public abstract void setText(String Text);
    public abstract void setBean(AuthCode Bean);

    public TeacherResetPasswordFragment.ActionListener getPresenter() {
        return mHandler;
    }

    public String getText() {
        return mText;
    }

    public AuthCode getBean() {
        return mBean;
    }

    // The inputs under the ids code_text, password_text and password_again_text, as
    // TeacherResetPasswordFragment reads them.
    public AppCompatEditText getCodeText() {
        return inputOne;
    }

    public AppCompatEditText getPasswordText() {
        // The password comes from inputThree, not inputTwo, so the getter order does not follow
        // the field numbering.
        return inputThree;
    }

    public AppCompatEditText getPasswordAgainText() {
        return inputTwo;
    }
}
