/*
 * Declares the binding for a form layout with one text input and an included navigation bar;
 * subclasses implement setPresenter to store an
 * OrderServiceReturnFragments.OrderServiceReturnActions, and presenter starts null.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import xf.OrderServiceReturnFragments;

public abstract class InputBinding extends ViewDataBinding {
    public final AppCompatEditText inputField;
    public final NavigationBarBinding navigationBar;
    public final LinearLayoutCompat formLayout;
    public OrderServiceReturnFragments.OrderServiceReturnActions presenter;

    /**
     * Arguments bind by position as formLayout, navigationBar, then inputField, an order unlike
     * the field declarations above.
     */
    public InputBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat formLayout, NavigationBarBinding navigationBar, AppCompatEditText inputField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.formLayout = formLayout;
        this.navigationBar = navigationBar;
        this.inputField = inputField;
    }
    public abstract void setPresenter(OrderServiceReturnFragments.OrderServiceReturnActions Presenter);
}
