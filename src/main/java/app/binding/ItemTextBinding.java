/*
 * Declares a binding around one text view, fixed at construction, and a ConfirmOrderTitle item
 * that subclasses store through setItem; mItem is public and starts null.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.order.ConfirmOrderTitle;

public abstract class ItemTextBinding extends ViewDataBinding {
    public final AppCompatTextView textView;
    public ConfirmOrderTitle mItem;

    public ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    public abstract void setItem(ConfirmOrderTitle Item);
}
