/*
 * Binds one SignRecord to a row, showing its info text and its number as text. Setting the record
 * or invalidating sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * those bits under the object's lock, then writes both values to the two text views that the
 * superclass holds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetor.ixbetor.domains.SignRecord;

public class AdapterTeacherSignTotalItemBinding extends SignTotalItemBinding {

    /**
     * Neither included layouts nor an id map is used; every view is reached by its index in the
     * bindings array.
     */
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public AdapterTeacherSignTotalItemBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 3 covers indexes 0 to 2, which the second constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AdapterTeacherSignTotalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.infoText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is folded into the full-rebind bit 0x2,
            // which the 0x3 mask still catches.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setSignTotal(SignRecord SignTotal) {
        this.mSignTotal = SignTotal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 13 is the same variable id that setVariable accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignRecord signTotal = mSignTotal;
        String signTotalInfoText = null;
        String signTotalNum = null;

        // Example: after setSignTotal on an already bound row, the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so both views are rewritten. With flags 0, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null record leaves both strings null, and those nulls are passed to both text
            // views.
            if (signTotal != null) {
                signTotalInfoText = signTotal.getInfoText();
                // signTotal.num + ""
                signTotalNum = signTotal.getNum() + "";
            }
            TextViewBindingAdapter.setText(this.infoText, signTotalInfoText);
            TextViewBindingAdapter.setText(this.numText, signTotalNum);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            setSignTotal((SignRecord) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so only the setter and invalidateAll ever trigger a rebind.
        return false;
    }
}
