/*
 * Abstract binding for one text input under an included navigation bar. It keeps the input view,
 * the nested bar binding and two bindable values, a ChangeNameFragment.SaveNameHandler and a hint
 * string. A subclass implements the two setters, and getNameView returns the same view as
 * inputField.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.userinfo.ChangeNameFragment;

public abstract class EditTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final NavigationBarBinding navigationBar;

    @Bindable
    public ChangeNameFragment.SaveNameHandler inputModel;

    @Bindable
    public String hint;

    public EditTextBinding(Object bindingComponent,
                           View root,
                           int localFieldCount,
                           AppCompatEditText inputField,
                           NavigationBarBinding navigationBar) {
        super(bindingComponent, root, localFieldCount);
        this.inputField = inputField;
        this.navigationBar = navigationBar;
    }

    public abstract void setInputModel(@Nullable ChangeNameFragment.SaveNameHandler value);

    public abstract void setHint(@Nullable String value);

    // The name input, as ChangeNameFragment reads it.
    public AppCompatEditText getNameView() {
        return inputField;
    }
}
