/*
 * Shows an order's paid amount as one line of text. setOrder stores the order and sets dirty bit
 * 0x1, invalidateAll sets bit 0x2, and executeBindings clears the bits under the lock and writes
 * the order's getPayMoneyTxt into the text view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetor.ixbetor.domains.Order;

/**
 * The binding of adapter_user_order_detail_total: the money paid for the order.
 */
public class AdapterUserOrderDetailTotalBinding extends OrderBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final ConstraintLayout rootLayout;
    public final AppCompatTextView payMoneyText;
    public long mDirtyFlags = -1L;

    public AdapterUserOrderDetailTotalBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root layout in 0 and the amount text in 1, both found by binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AdapterUserOrderDetailTotalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payMoneyText = (AppCompatTextView) bindings[1];
        this.payMoneyText.setTag(null);
        setRootTag(root);
        // The first pass sets the amount to null because no order is stored yet.
        invalidateAll();
    }

    @Override
    public void setOrder(Order order) {
        this.mOrder = order;
        synchronized (this) {
            // The OR keeps bit 0x2 if the constructor pass has not run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Order order = mOrder;
        String orderPayMoneyTxt = null;
        // Runs on a new order (0x1) or an invalidation (0x2); the text is written even for a null
        // order.
        if ((dirtyFlags & 0x3L) != 0) {
            if (order != null) {
                orderPayMoneyTxt = order.getPayMoneyTxt();
            }
            TextViewBindingAdapter.setText(this.payMoneyText, orderPayMoneyTxt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2 only, which still passes the 0x3 test.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 13 matches the id setOrder reports; others return false.
        if (13 == variableId) {
            setOrder((Order) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Edits inside the order object do not trigger a rebind.
        return false;
    }
}
