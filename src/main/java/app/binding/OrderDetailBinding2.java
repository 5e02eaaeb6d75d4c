/*
 * Binds an order detail screen with a pay area, an action area and an empty view, over a
 * navigation bar, content bar, content container and RecyclerView found by id. An Order's showPay
 * flag decides whether payLayout is shown, and a DetailActionHandler presenter receives taps. Two
 * ClickCallbacks share onClick: source id 1 comes from payContainer and calls payOrder, and source
 * id 2 comes from actionLayout and calls the presenter's onClick. setPresenter and setOrder set
 * bits 1 and 2 of dirtyFlags, invalidateAll sets bit 4, and executeBindings applies only what
 * those bits call for.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.Order;
import callback.ClickCallback;
import app.ui.helpers.ViewClickUtils;
import app.ui.helpers.ViewHeightUtils;
import ui.orderdetail.OrderDetailFragment.DetailActionHandler;

public class OrderDetailBinding2 extends OrderDetailBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-found views take slots 7 to 10. They follow the tagged root (0), the view passed
        // to the superclass (1) and the pay and action views (2 to 6), so mapBindings is asked for
        // eleven slots.
        sViewsWithIds.put(R.id.navigation_bar, 7);
        sViewsWithIds.put(R.id.content_bar, 8);
        sViewsWithIds.put(com.just.agentweb.R.id.content, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final androidx.appcompat.widget.AppCompatTextView payLabel;

    public final android.view.View.OnClickListener actionClickListener;

    public final androidx.appcompat.widget.AppCompatTextView actionText;
    public final android.view.View.OnClickListener payClickListener;

    public final androidx.appcompat.widget.LinearLayoutCompat payLayout;

    public final androidx.appcompat.widget.LinearLayoutCompat payContainer;
    public final androidx.appcompat.widget.LinearLayoutCompat actionLayout;

    public long dirtyFlags = -1L;

    public OrderDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public OrderDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the content container (slot 9), content bar (8), navigation bar
        // (7), RecyclerView (10) and the view at slot 1.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.LinearLayoutCompat) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[10], (android.view.View) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.payContainer.setTag(null);
        this.payLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.payLabel.setTag(null);
        this.payLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.payLayout.setTag(null);
        this.actionLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.actionLayout.setTag(null);
        this.actionText = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.actionText.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        // These source ids select the branch in onClick: 2 for the action area, 1 for the pay
        // area.
        actionClickListener = new ClickCallback(this, 2);
        payClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setPresenter(DetailActionHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 1 alone changes no view, because the presenter is read only when a click
            // arrives.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setOrder(Order order) {
        this.order = order;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int payLayoutVisibility = 0;
        Order order = this.order;
        boolean orderShowPay = false;

        // Mask 6 covers an order change or a full refresh. A null order leaves showPay false.
        if ((dirtyFlags & 6L) != 0) {

            if (order != null) {
                // read order.showPay
                orderShowPay = order.getShowPay();
            }
            if ((dirtyFlags & 6L) != 0) {
                if (orderShowPay) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }


            // the pay layout is hidden (GONE) unless the order can be paid
            if (!orderShowPay) {
                payLayoutVisibility = 8;
            }
        }
        // Listeners, the empty label texts and the applyStatusBarHeight call on emptyView are
        // applied only on a full refresh. The action area's listener goes through
        // ViewClickUtils.setDebouncedClickListener, while the pay container gets its listener
        // directly.
        if ((dirtyFlags & 4L) != 0) {
            this.payContainer.setOnClickListener(payClickListener);
            TextViewBindingAdapter.setText(this.payLabel, "");
            ViewClickUtils.setDebouncedClickListener(this.actionLayout, actionClickListener);
            TextViewBindingAdapter.setText(this.actionText, "");
            ViewHeightUtils.applyStatusBarHeight(this.emptyView, true);
        }
        if ((dirtyFlags & 6L) != 0) {
            // For example, an order with showPay true keeps visibility 0 (VISIBLE), while showPay
            // false or a null order gives 8.
            this.payLayout.setVisibility(payLayoutVisibility);
        }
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            // Pay taps reach payOrder only when a presenter is set, and are otherwise ignored.
            case 1: {
                DetailActionHandler presenter = this.presenter;
                // presenter != null
                boolean presenterNotNull = false;


                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {



                    presenter.payOrder();
                }
                break;
            }
            // Action taps call the presenter's onClick, again only when a presenter is set.
            case 2: {
                DetailActionHandler presenter1 = this.presenter;
                // presenter != null
                boolean presenter1NotNull = false;


                presenter1NotNull = (presenter1) != (null);
                if (presenter1NotNull) {



                    presenter1.onClick();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 1 and 19 map to setPresenter and setOrder, and any other id returns false.
        if (1 == variableId) {
            setPresenter((DetailActionHandler) variable);
        }
        else if (19 == variableId) {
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
