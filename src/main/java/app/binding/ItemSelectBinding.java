/*
 * Base binding holding one plan.PlanStatus item, which subclasses store and apply to their views
 * through setItem.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSelectBinding extends ViewDataBinding {

    // variables
    public plan.PlanStatus item;


    public ItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }
    public abstract void setItem(plan.PlanStatus item);
}
