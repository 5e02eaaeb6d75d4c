/*
 * Abstract binding for an order detail screen: a bottom bar, content and footer layouts, an item
 * RecyclerView and an empty view. Its variables are a DetailActionHandler presenter and an Order,
 * both set through setters a subclass implements.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbetor.ixbetor.domains.Order;

import ui.orderdetail.OrderDetailFragment;

public abstract class OrderDetailBinding extends ViewDataBinding {
    /**
     * Public, unlike order, so assigning it directly skips setPresenter.
     */
    public OrderDetailFragment.DetailActionHandler presenter;
    protected Order order;
    public final LinearLayoutCompat bottomBar;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final RecyclerView itemList;
    /**
     * Typed as a plain View, so callers get only generic View operations on it.
     */
    public final View emptyView;

    public OrderDetailBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayoutCompat bottomBar
            , ConstraintLayout contentLayout
            , ConstraintLayout footerLayout
            , RecyclerView itemList
            , View emptyView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBar = bottomBar;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.itemList = itemList;
        this.emptyView = emptyView;
    }

    public abstract void setPresenter(OrderDetailFragment.DetailActionHandler presenter);

    public abstract void setOrder(Order order);

    // With the field protected, the fragment's `order = it` goes through the setter and rebinds.
    public Order getOrder() {
        return order;
    }

}
