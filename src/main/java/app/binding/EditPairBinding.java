/*
 * Abstract binding base for a layout with two AppCompatEditText inputs, an included navigation bar
 * and a SubmitListener presenter variable. The constructor stores the views, the getters expose
 * the inputs under their id-derived names, and subclasses implement setPresenter.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import user.addchildren.AddChildrenFragment;

public abstract class EditPairBinding extends ViewDataBinding {

    public final AppCompatEditText firstInput;
    public final AppCompatEditText secondInput;
    public final NavigationBarBinding navBar;
    public AddChildrenFragment.SubmitListener presenter;

    /**
     * editText becomes firstInput, which getCodeView returns, and editText2 becomes secondInput,
     * which getNameView returns, so swapping the arguments swaps the two ids.
     */
    public EditPairBinding(Object obj, View view, int i, AppCompatEditText editText, AppCompatEditText editText2,
                           NavigationBarBinding binding) {
        super(obj, view, i);
        this.firstInput = editText;
        this.secondInput = editText2;
        this.navBar = binding;
    }

    // The names the binding compiler gives the views with ids code_view and name_view.
    public AppCompatEditText getCodeView() {
        return firstInput;
    }

    public AppCompatEditText getNameView() {
        return secondInput;
    }

    public abstract void setPresenter(AddChildrenFragment.SubmitListener presenter);

}
