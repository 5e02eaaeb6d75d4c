/*
 * Base for a bar binding with a container, left and right image buttons and a text view. It also
 * holds a label value, which subclasses set through setLabel.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class TextActionBindingBase extends ViewDataBinding {
    // values
    public String label;

    // views
    public final LinearLayoutCompat container;
    public final AppCompatImageButton leftButton;
    public final AppCompatImageButton rightButton;
    public final AppCompatTextView actionView;

    /**
     * The labelText argument is stored in actionView, the only field whose name differs from its
     * parameter.
     */
    public TextActionBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat container, AppCompatImageButton leftButton, AppCompatImageButton rightButton
        , AppCompatTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.actionView = labelText;
    }
    public abstract void setLabel(String Label);
}
