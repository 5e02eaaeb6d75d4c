/*
 * Holds the Order shown by a row binding, together with three of its views. OrderItemBinding
 * implements setOrder to store the value in mOrder and schedule a rebind, and reads mOrder back
 * when binding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.Order;

public abstract class OrderItemBindingBase extends ViewDataBinding {
    // values
    public Order mOrder;

    // views
    public final LinearLayoutCompat payRow;
    public final AppCompatImageView avatarImg;
    public final LinearLayoutCompat infoView;

    public OrderItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat payRow, AppCompatImageView avatarImg, LinearLayoutCompat infoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payRow = payRow;
        this.avatarImg = avatarImg;
        this.infoView = infoView;
    }
    public abstract void setOrder(Order Order);
}
