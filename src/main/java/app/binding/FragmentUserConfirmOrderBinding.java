/*
 * Binds the order confirmation screen: a ConfirmOrder fills the money text, and a
 * ConfirmOrderCallbacks gets the submit tap and, through the included navigation bar, back.
 * Setters only store a value, set its dirty bit and request a rebind. executeBindings then takes
 * and clears the bits under the lock and updates only the views those bits touch. The included
 * bar's invalidation, pending state, lifecycle owner and binding pass all follow this one's.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.order.confirm.ConfirmOrderFragment;
import app.ui.helpers.ViewClickUtils;
import callback.ClickCallback;
import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.ConfirmOrder;

/**
 * The binding of fragment_user_confirm_order: the rows of the order, its total and the submit
 * button; back and submit go to the fragment's callbacks (click).
 */
public class FragmentUserConfirmOrderBinding extends ViewDataBinding implements ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The root, slot 0, includes navigation_bar, whose binding goes in slot 1; the size 6
        // matches the six slots mapBindings fills.
        sIncludes.setIncludes(0, new String[]{"navigation_bar"}, new int[]{1}, new int[]{R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        // Found by id: content fills slot 4 and recyclerView slot 5, and no binding step touches
        // either.
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public final LinearLayoutCompat rootLayout;
    public final NavigationBarBinding navigationBar;
    public final AppCompatTextView moneyText;
    public final AppCompatTextView submitText;
    public final FrameLayout content;
    public final RecyclerView recyclerView;
    public final View.OnClickListener submitListener;
    protected ConfirmOrderFragment.ConfirmOrderCallbacks mClick;
    protected ConfirmOrder mOrder;
    /**
     * Bit 0x1 marks the click handler, 0x2 the order and 0x4 a full pass; the constructor's
     * invalidateAll replaces the starting -1 with 0x4.
     */
    public long mDirtyFlags = -1L;

    public FragmentUserConfirmOrderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentUserConfirmOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.navigationBar = (NavigationBarBinding) bindings[1];
        setContainedBinding(this.navigationBar);
        this.moneyText = (AppCompatTextView) bindings[2];
        this.moneyText.setTag(null);
        this.submitText = (AppCompatTextView) bindings[3];
        this.submitText.setTag(null);
        this.content = (FrameLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        setRootTag(root);
        // Built once; it calls onClick, which reads mClick at tap time, so a later setClick needs
        // no new listener.
        this.submitListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    public ConfirmOrderFragment.ConfirmOrderCallbacks getClick() {
        return mClick;
    }

    public void setClick(ConfirmOrderFragment.ConfirmOrderCallbacks click) {
        this.mClick = click;
        // Flags change under the same lock executeBindings uses to read and clear them, so a bit
        // set during a pass is kept for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ConfirmOrder getOrder() {
        return mOrder;
    }

    public void setOrder(ConfirmOrder order) {
        this.mOrder = order;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Read once so the null check and the call see the same handler; with none set, a submit
        // tap does nothing.
        ConfirmOrderFragment.ConfirmOrderCallbacks click = mClick;
        if (click != null) {
            click.onSubmit();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfirmOrder order = mOrder;
        String orderPayMoneyString = null;
        // Rewritten on an order change (0x2) or a full pass (0x4), and a null order gives null
        // text. Example: after setOrder the flags are 0x2, so 0x2 & 0x6 is 2 and the text updates,
        // while 0x2 & 0x4 and 0x2 & 0x5 are 0, leaving the listener and back handler alone.
        if ((dirtyFlags & 0x6L) != 0) {
            if (order != null) {
                orderPayMoneyString = order.getPayMoneyString();
            }
            TextViewBindingAdapter.setText(this.moneyText, orderPayMoneyString);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ViewClickUtils.setDebouncedClickListener(this.submitText, submitListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Pushed on a click change (0x1) or a full pass, never on an order change alone.
            navigationBar.setBackHandler(mClick);
        }
        executeBindingsOn(navigationBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return navigationBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 alone is enough because every check in executeBindings
            // includes that bit.
            mDirtyFlags = 0x4L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setClick((ConfirmOrderFragment.ConfirmOrderCallbacks) variable);
        } else if (19 == variableId) {
            setOrder((ConfirmOrder) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered no observable fields, so no change is ever handled.
        return false;
    }
}
