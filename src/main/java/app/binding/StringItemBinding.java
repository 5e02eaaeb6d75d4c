/*
 * Holds one text view and a String variable. text is a public field with no getter, and the
 * abstract setText is where a subclass stores it and decides how it reaches the view.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** The binding base of adapter_user_today_course_title: one text. */
public abstract class StringItemBinding extends ViewDataBinding {
    public final AppCompatTextView textView;
    // variables
    public String text;

    public StringItemBinding(Object _bindingComponent, View _root, int _localFieldCount
         , AppCompatTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setText(String text);
}
