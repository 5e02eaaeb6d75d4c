/*
 * Declares the binding for a list item made of a root layout, an inner layout, an icon and a text,
 * plus a StudentSignState presenter that subclasses store through setPresenter.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.teacher.signin.StudentSignState;

public abstract class ItemBinding extends ViewDataBinding {
    public final LinearLayoutCompat itemLayout;
    public final AppCompatImageView itemIcon;
    public final ConstraintLayout itemRoot;
    public final AppCompatTextView itemText;
    public StudentSignState presenter;

    /**
     * Each view is stored once here and kept by a final field for the binding's lifetime;
     * presenter is the only field left open to change.
     */
    public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat itemLayout, AppCompatImageView itemIcon, ConstraintLayout itemRoot, AppCompatTextView itemText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.itemIcon = itemIcon;
        this.itemRoot = itemRoot;
        this.itemText = itemText;
    }
    public abstract void setPresenter(StudentSignState Presenter);
}
