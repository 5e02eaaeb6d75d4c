/*
 * Base binding with no variables, only a root ConstraintLayout and a status bar view; the
 * constructor stores both after passing the rest to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchItemBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final View statusBarView;

    public SwitchItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
         , ConstraintLayout rootLayout, View statusBarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.statusBarView = statusBarView;
    }
}
