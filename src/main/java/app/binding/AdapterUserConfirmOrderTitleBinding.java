/*
 * Shows a ConfirmOrderTitle's title in the single text view the base type holds. setItem stores
 * the item and marks bit 0x1, invalidateAll marks bit 0x2, and executeBindings clears the bits
 * under the lock and writes the title when either was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.order.ConfirmOrderTitle;

/**
 * The binding of adapter_user_confirm_order_title: the course pack's title row.
 */
public class AdapterUserConfirmOrderTitleBinding extends ItemTextBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public AdapterUserConfirmOrderTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root layout in 0 and the title text in 1, which is passed up to the base
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AdapterUserConfirmOrderTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // textView is already assigned by the super constructor, so its tag can be cleared here.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(ConfirmOrderTitle item) {
        this.mItem = item;
        synchronized (this) {
            // OR keeps an invalidation that is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfirmOrderTitle item = mItem;
        String itemTitle = null;
        // A null item leaves itemTitle null, so the text view is set to null rather than skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemTitle = item.getTitle();
            }
            TextViewBindingAdapter.setText(this.textView, itemTitle);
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
            // Sets only bit 0x2, which the 0x3 test in executeBindings still sees.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 11 matches the id setItem passes to notifyPropertyChanged.
        if (11 == variableId) {
            setItem((ConfirmOrderTitle) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes made inside the item after setItem are not seen until setItem or invalidateAll
        // runs again.
        return false;
    }
}
