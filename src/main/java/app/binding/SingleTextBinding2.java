/*
 * Base binding for a layout with one AppCompatTextView, stored by the constructor, and one text
 * variable that subclasses apply through setText.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {
    public final AppCompatTextView textView;
    // variables
    public String text;


    public SingleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
         , AppCompatTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;

    }
    public abstract void setText(String text);
}
