/*
 * Binds an Order to a card of text views and a pay-time row, and turns taps on the copy view into
 * order.copyOrderNo(). setOrder sets bit 0x1 and invalidateAll sets bit 0x2. When either bit is
 * set, executeBindings takes and clears them and reads the order number, creation time, pay time
 * text and show-pay-time flag. The fixed texts and the click listener are written only on a full
 * rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.helpers.ViewClickUtils;
import com.ixbetor.ixbetor.domains.Order;

public class OrderBindingImpl extends OrderBinding  implements callback.ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS = null;


    // views
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView titleView;
    public final AppCompatTextView orderNoView;
    public final AppCompatTextView copyView;
    public final AppCompatTextView orderStatusView;
    public final AppCompatTextView createTimeView;
    public final LinearLayoutCompat payTimeContainer;
    public final AppCompatTextView goodsView;
    public final AppCompatTextView priceView;
    // listeners
    public final View.OnClickListener copyListener;
    // Invalidate flag number used to indicate changes
    public long dirtyFlags = -1;
    public OrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine views are collected from the root, with no included layouts and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }
    public OrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Slot order is root, title, order number, copy, status, creation time, pay-time row,
        // goods and price. Each tag is cleared after assignment.
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.orderNoView = (AppCompatTextView) bindings[2];
        this.orderNoView.setTag(null);
        this.copyView = (AppCompatTextView) bindings[3];
        this.copyView.setTag(null);
        this.orderStatusView = (AppCompatTextView) bindings[4];
        this.orderStatusView.setTag(null);
        this.createTimeView = (AppCompatTextView) bindings[5];
        this.createTimeView.setTag(null);
        this.payTimeContainer = (LinearLayoutCompat) bindings[6];
        this.payTimeContainer.setTag(null);
        this.goodsView = (AppCompatTextView) bindings[7];
        this.goodsView.setTag(null);
        this.priceView = (AppCompatTextView) bindings[8];
        this.priceView.setTag(null);
        setRootTag(root);
        // listeners
        this.copyListener = new callback.ClickCallback(this, 1);
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit and replaces any earlier bits, since a full pass covers
            // them.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setOrder(Order order) {
        this.order = order;
        synchronized(this) {
            // Bit 0x1 marks the order as changed and keeps any pending full-rebind bit.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The order is read once into a final local, so the null check and copyOrderNo see the
        // same object. With no order a tap does nothing.
        final Order order = this.order;
        boolean orderJavaLangObjectNull = false;
        orderJavaLangObjectNull = (order) != (null);
        if (orderJavaLangObjectNull) {
            order.copyOrderNo();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a setOrder during this pass is handled
        // by the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean orderGetShowPayTime = false;
        boolean orderGetOrderNoJavaLangObjectNull = false;
        java.lang.String orderNoViewText = null;
        java.lang.String orderGetCreateTimeTxt = null;
        java.lang.String orderGetPayTimeTxt = null;
        java.lang.String orderGetOrderNo = null;
        int payTimeContainerViewVISIBLEViewGONE = 0;
        Order order = this.order;

        // With a null order, every read keeps its default: the times stay null, the order number
        // falls back below, and the show flag stays false, which hides the pay-time row.
        if ((dirtyFlags & 0x3L) != 0) {
                if (order != null) {
                    // read order.getCreateTimeTxt()
                    orderGetCreateTimeTxt = order.getCreateTimeTxt();

                    // read order.getPayTimeTxt()
                    orderGetPayTimeTxt = order.getPayTimeTxt();

                    // read order.getOrderNo()
                    orderGetOrderNo = order.getOrderNo();

                    // read order.getShowPayTime()
                    orderGetShowPayTime = order.getShowPayTime();
                }
            // Bits 0x4 to 0x20 only record, in the local copy, which branch each check took.
            if((dirtyFlags & 0x3L) != 0) {
                if(orderGetShowPayTime) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                orderGetOrderNoJavaLangObjectNull = (orderGetOrderNo) == (null);

                // The visibility starts at 0, which is View.VISIBLE, so only a false flag changes
                // it. For example, getShowPayTime true leaves the row shown, while false or a null
                // order hides it.
                if (!orderGetShowPayTime) {
                    payTimeContainerViewVISIBLEViewGONE = View.GONE;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(orderGetOrderNoJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // A null order number is shown as a single space.
        if ((dirtyFlags & 0x3L) != 0) {
                // read order.getOrderNo() == null ? " " : order.getOrderNo()
                orderNoViewText = ((orderGetOrderNoJavaLangObjectNull) ? (" ") : (orderGetOrderNo));
        }
        // Only invalidateAll sets 0x2, so the fixed texts and the copy listener are applied once
        // per full rebind and not on each setOrder.
        if ((dirtyFlags & 0x2L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, "");
                TextViewBindingAdapter.setText(this.copyView, "");
                ViewClickUtils.setDebouncedClickListener(this.copyView, copyListener);
                TextViewBindingAdapter.setText(this.orderStatusView, "");
                TextViewBindingAdapter.setText(this.goodsView, "");

        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.orderNoView, orderNoViewText);
            TextViewBindingAdapter.setText(this.createTimeView, orderGetCreateTimeTxt);
            this.payTimeContainer.setVisibility(payTimeContainerViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.priceView, orderGetPayTimeTxt);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 13 matches the id setOrder notifies with; any other id returns false.
        if (13 == variableId) {
            setOrder((Order) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
