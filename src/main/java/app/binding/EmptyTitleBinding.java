/*
 * Binds a layout made of a ConstraintLayout root and one text view, and always sets that text to
 * an empty string. No variables can be set, so invalidateAll is the only thing that leads to a
 * bind. Construction maps the two tagged views into an array, keeps them, and schedules the first
 * bind. executeBindings then consumes the dirty bit under the same lock that invalidateAll uses to
 * set it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class EmptyTitleBinding extends PlainBindingBase {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final ConstraintLayout mboundView0;
    public final AppCompatTextView emptyText;

    public EmptyTitleBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the root's tagged views into a two-slot array, with the root in
        // slot 0 and the text view in slot 1. This layout registers no includes or extra ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public EmptyTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyText = (AppCompatTextView) bindings[1];
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The dirty-flag field's all-ones initializer runs before the constructor body. The body then
     * calls this method, which narrows the value to 0x1, the only bit this class uses.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                    mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The flags are copied and cleared inside the lock, so a request made during binding is kept
     * for the next pass rather than lost. While bit 0x1 is set, the text is cleared.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, "");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id because this layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
