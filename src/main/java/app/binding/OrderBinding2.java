/*
 * Carries one Order for a layout that exposes no views of its own. Subclasses implement setOrder
 * to deliver it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.Order;

public abstract class OrderBinding2 extends ViewDataBinding {

    public Order mOrder;

    public OrderBinding2(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setOrder(Order Order);
}
