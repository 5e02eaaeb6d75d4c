/*
 * Binds one order row: the pack name, state name and colour, student, creation time and amount,
 * plus four action views whose visibility follows the order. setOrder stores the order and sets
 * dirty bit 0x1, invalidateAll sets bit 0x2, and executeBindings clears the bits under the lock,
 * reads every value from the order and then writes them all. The action views are exposed as
 * public fields so that the row's owner can attach their handlers.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.Order;

/**
 * The binding of adapter_user_order_list_item: one order of the list, with the actions its state
 * allows (pay and cancel while unpaid, refund when paid and refundable, delete once cancelled).
 */
public class AdapterUserOrderListItemBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The four actions have no binding tags, so they are found by id into slots 6 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_cancel, 6);
        sViewsWithIds.put(R.id.action_pay, 7);
        sViewsWithIds.put(R.id.action_delete, 8);
        sViewsWithIds.put(R.id.action_return, 9);
    }

    public final ConstraintLayout rootLayout;
    public final AppCompatTextView packText;
    public final AppCompatTextView stateText;
    public final AppCompatTextView studentText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView moneyText;
    public final AppCompatTextView actionCancel;
    public final AppCompatTextView actionPay;
    public final AppCompatTextView actionDelete;
    public final AppCompatTextView actionReturn;
    protected Order mOrder;
    public long mDirtyFlags = -1L;

    public AdapterUserOrderListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: root 0, the five texts 1 to 5, the actions 6 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AdapterUserOrderListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.packText = (AppCompatTextView) bindings[1];
        this.packText.setTag(null);
        this.stateText = (AppCompatTextView) bindings[2];
        this.stateText.setTag(null);
        this.studentText = (AppCompatTextView) bindings[3];
        this.studentText.setTag(null);
        this.timeText = (AppCompatTextView) bindings[4];
        this.timeText.setTag(null);
        this.moneyText = (AppCompatTextView) bindings[5];
        this.moneyText.setTag(null);
        this.actionCancel = (AppCompatTextView) bindings[6];
        this.actionPay = (AppCompatTextView) bindings[7];
        this.actionDelete = (AppCompatTextView) bindings[8];
        // The action views keep their tags because they were mapped by id.
        this.actionReturn = (AppCompatTextView) bindings[9];
        setRootTag(root);
        // The first pass hides all four actions and sets every text to null.
        invalidateAll();
    }

    public Order getOrder() {
        return mOrder;
    }

    public void setOrder(Order order) {
        this.mOrder = order;
        synchronized (this) {
            // The bit is ORed in so that a pending full invalidation is kept.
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
        // The flags are already cleared above, so returning here is safe: nothing was pending.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        String coursePackName = null;
        String stateName = null;
        int stateColor = 0;
        String studentName = null;
        String createTimeTxt = null;
        String payMoneyTxt = null;
        boolean showCancel = false;
        boolean showPay = false;
        boolean showDelete = false;
        boolean showReturn = false;
        // With a null order every text stays null and every action flag false, so all actions end
        // up GONE.
        if (order != null) {
            coursePackName = order.getCoursePackName();
            stateName = order.getStateName();
            stateColor = order.getStateColor();
            studentName = order.getStudentName();
            createTimeTxt = order.getCreateTimeTxt();
            payMoneyTxt = order.getPayMoneyTxt();
            showCancel = order.getShowCancel();
            showPay = order.getShowPay();
            showDelete = order.getShowDelete();
            // Refund needs both conditions: status 1 with getBlnCanReturnMoney true shows it,
            // while any other status hides it whatever the refund flag says.
            showReturn = order.getOrderStatus() == 1 && order.getBlnCanReturnMoney();
        }
        TextViewBindingAdapter.setText(this.packText, coursePackName);
        TextViewBindingAdapter.setText(this.stateText, stateName);
        // The colour is only set for a real order, so a null order leaves the state text with its
        // previous colour.
        if (order != null) {
            this.stateText.setTextColor(stateColor);
        }
        TextViewBindingAdapter.setText(this.studentText, studentName);
        TextViewBindingAdapter.setText(this.timeText, createTimeTxt);
        TextViewBindingAdapter.setText(this.moneyText, payMoneyTxt);
        // GONE removes hidden actions from the layout, so the visible ones take up the room.
        this.actionCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        this.actionPay.setVisibility(showPay ? View.VISIBLE : View.GONE);
        this.actionDelete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        this.actionReturn.setVisibility(showReturn ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Shares the lock with executeBindings, so it sees either the old flags or the cleared
            // ones, never a half update.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set, which the 0x3 test still treats as work to do.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 13 is the same id setOrder reports; any other id is refused.
        if (13 == variableId) {
            setOrder((Order) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An order whose state changes in place keeps its old actions and colour on screen until
        // setOrder or invalidateAll is called.
        return false;
    }
}
