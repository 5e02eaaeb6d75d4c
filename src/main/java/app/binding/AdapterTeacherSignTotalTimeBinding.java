/*
 * Binds one SignTotal to a row and shows its time string in the only text view. The setter and
 * invalidateAll set dirty bits under the object's lock and request a rebind. executeBindings then
 * copies and clears the bits and, when either bit is set, writes the text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetor.ixbetor.domains.SignTotal;

public class AdapterTeacherSignTotalTimeBinding extends SignTotalBinding {

    /**
     * Both null: the two views are found by their index in the bindings array, with no id map.
     */
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayoutCompat mboundView0;
    public final AppCompatTextView mboundView1;
    // dirty flag
    public long mDirtyFlags = -1L;

    public AdapterTeacherSignTotalTimeBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 2 matches indexes 0 and 1, the only ones read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AdapterTeacherSignTotalTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setSignTotal(SignTotal SignTotal) {
        this.mSignTotal = SignTotal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 13 that setVariable checks.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared while still holding the lock, so a setter call that arrives during
            // binding sets a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        SignTotal signTotal = mSignTotal;
        String signTotalTimeString = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null entity leaves the string null, and that null is passed to the text view.
            if (signTotal != null) {
                signTotalTimeString = signTotal.getTimeString();
            }
            TextViewBindingAdapter.setText(this.mboundView1, signTotalTimeString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            setSignTotal((SignTotal) variable);
            return true;
        }
        // Any id other than 13 is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is tracked, so a field change never causes a rebind.
        return false;
    }
}
