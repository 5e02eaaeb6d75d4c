/*
 * Abstract binding for a form with an AppCompatEditText and an included NavigationBarBinding,
 * exposing a text, a DeleteAccountFragment.DeleteAccountActions listener and an AuthCode adapter
 * as public variables whose setters concrete subclasses provide.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import app.auth.AuthCode;
import deleteaccount.DeleteAccountFragment;

public abstract class EditFormBinding2 extends ViewDataBinding {
    public String text;
    public DeleteAccountFragment.DeleteAccountActions listener;
    public AuthCode adapter;

    /**
     * Final and set once in the constructor, so getCodeText always returns this same view.
     */
    public final AppCompatEditText editText;
    public final NavigationBarBinding navigationBar;


    public EditFormBinding2(Object bindingComponent, View view, int localFieldCount, AppCompatEditText editText, NavigationBarBinding navigationBar) {
        super(bindingComponent, view, localFieldCount);
        this.editText = editText;
        this.navigationBar = navigationBar;
    }

    public abstract void setText(String text);
    public abstract void setListener(DeleteAccountFragment.DeleteAccountActions listener);
    public abstract void setAdapter(AuthCode adapter);

    // The code input, as DeleteAccountFragment reads it.
    public AppCompatEditText getCodeText() {
        return editText;
    }
}
