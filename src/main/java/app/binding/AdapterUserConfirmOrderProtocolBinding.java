/*
 * Shows an agreement row whose tick image follows a CheckedFlag's checked state. setItem stores
 * the flag and sets dirty bit 0x1, invalidateAll sets bit 0x2, and executeBindings clears the bits
 * under the lock and picks one of two drawables. The link view is only exposed for callers;
 * nothing here binds it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import app.model.order.CheckedFlag;
import com.ixbetor.ixbetor.R;

/**
 * The binding of adapter_user_confirm_order_protocol: the enrolment agreement's tick box
 * (btnCheck) and its link (btnProtocol).
 */
public class AdapterUserConfirmOrderProtocolBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // btnCheck and btnProtocol have no binding tags, so mapBindings finds them by resource id
        // and puts them in slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCheck, 1);
        sViewsWithIds.put(R.id.btnProtocol, 2);
    }

    public final ConstraintLayout rootLayout;
    public final AppCompatImageView btnCheck;
    public final AppCompatTextView btnProtocol;
    protected CheckedFlag mItem;
    public long mDirtyFlags = -1L;

    public AdapterUserConfirmOrderProtocolBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterUserConfirmOrderProtocolBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnCheck = (AppCompatImageView) bindings[1];
        // Its tag is not cleared because it was found by id, not by a binding tag.
        this.btnProtocol = (AppCompatTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public CheckedFlag getItem() {
        return mItem;
    }

    public void setItem(CheckedFlag item) {
        this.mItem = item;
        synchronized (this) {
            // The bit is ORed in so that an invalidation waiting from the constructor is kept.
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
        CheckedFlag item = mItem;
        boolean itemChecked = false;
        // True after either setItem (0x1) or invalidateAll (0x2), so the first pass draws an image
        // even with no item.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // With a null item the value stays false, so a missing flag is drawn as unchecked.
                itemChecked = item.getChecked();
            }
            // The drawable is loaded through AppCompatResources with the image's own context; for
            // example a flag whose getChecked is true shows icon_common_checked.
            ImageViewBindingAdapter.setImageDrawable(this.btnCheck, AppCompatResources.getDrawable(btnCheck.getContext(),
                    itemChecked ? R.drawable.icon_common_checked : R.drawable.icon_common_uncheck));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings uses to clear the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing drops a pending 0x1, which is harmless since the 0x3
            // mask covers both bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 11 is the one setItem reports; any other id is refused with false.
        if (11 == variableId) {
            setItem((CheckedFlag) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Because this returns false, toggling the flag's checked value in place changes nothing
        // on screen until setItem or invalidateAll is called.
        return false;
    }
}
