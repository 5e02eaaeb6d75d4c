/*
 * Base binding holding one Order, which subclasses store in order and use to update their views
 * through setOrder.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.Order;

public abstract class OrderBinding extends ViewDataBinding {

    // variables
    public Order order;


    public OrderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }
    public abstract void setOrder(Order order);
}
