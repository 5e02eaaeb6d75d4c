/*
 * Holds one text view and a TitleView model. setModel is abstract, so a subclass stores the model
 * and decides what the text shows, and getModel returns it.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ui.title.TitleView;

public abstract class SingleTextBindingBase extends ViewDataBinding {
    public final AppCompatTextView textView;
    // variables
    protected TitleView mModel;

    public SingleTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
         , AppCompatTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setModel(TitleView model);

    public TitleView getModel() {
        return mModel;
    }
}
